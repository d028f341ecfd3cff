package batch

import android.content.Context
import app.ui4.BatchCallback
import app.ui4.BatchOperation
import app.ui4.Kind
import app.ui4.NotificationState
import app.ui4.loadAllNotifications
import app.ui4.markThread
import app.ui4.showBatchResultToast
import app.ui4.updateBadgeCount
import com.pelbevex.data.GitHub
import com.pelbevex.data.Notification
import i18n.Strings
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a batch [kind] over [ids] (done: marks each read on GitHub when it is unread there, then
 * done here; ignore: ignores each thread; read: marks each read here and on GitHub when it is unread there), counting progress in [state], then reports the result
 * and clears the batch label. [kind2] tells merged call sites apart.
 */
class BatchTask(
    private val ids: List<String>,
    private val kind: Kind,
    val state: NotificationState,
    private val byId: Map<String, Notification>,
    private val context: Context,
    private val continuation: Continuation<*>?,
    private val kind2: Int,
) : suspend (CoroutineScope) -> Unit {
    /** True once the user asked to stop the batch. */
    fun cancelRequested(): Boolean = state.cancelRequested.value

    override suspend fun invoke(scope: CoroutineScope) {
        val operation = BatchOperation { id ->
            when (kind) {
                Kind.Done -> if (byId[id]?.unread == true && !state.readIds.contains(id)) GitHub.markRead(id)
                Kind.Ignore -> markThread(id, true)
                Kind.Read -> if (byId[id]?.unread == true && !state.readIds.contains(id)) GitHub.markRead(id)
            }
        }
        val callback = BatchCallback { id, succeeded ->
            if (succeeded) {
                val notification = byId[id]
                if (kind == Kind.Done && notification != null) {
                    state.markRead(id)
                    state.recordDone(notification)
                } else if (kind == Kind.Ignore && !state.ignored.contains(id)) {
                    state.ignored.add(id)
                } else if (kind == Kind.Read && notification != null) {
                    if (state.isUnread(notification)) updateBadgeCount(-1)
                    state.markRead(id)
                }
            }
            state.progressDone.intValue += 1
        }
        try {
            val result = loadAllNotifications(ArrayList(ids), operation, callback, this@BatchTask)
            showBatchResultToast(context, result, Strings.text(kind.label))
        } finally {
            state.setBusyLabel(null)
        }
    }
}
