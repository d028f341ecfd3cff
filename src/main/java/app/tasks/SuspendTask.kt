package app.tasks

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.background.SuspendTaskLambda
import app.ui3.IssueUiUtils
import app.ui4.DoneSnapshot
import app.ui4.NotificationState
import app.ui4.removeNotification
import com.pelbevex.data.GitHub
import com.pelbevex.data.Notification
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The wait after a notification is marked done (app.screen.ActionTask kind 6): the snackbar offers to undo it, which
 * puts the thread back ([removeNotification]); otherwise the mark is [DoneSnapshot.committed] and the thread is
 * marked read on GitHub when the server still showed it unread. [kind] tells merged call sites apart.
 */
class SuspendTask(
    private val snackbar: SnackbarHostState,
    private val notification: Notification,
    private val pending: DoneSnapshot,
    private val state: NotificationState,
    private val context: Context,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = notification.id
        // The first commit's snackbar (SuspendTaskLambda kind 12: 已完成「title」 with 撤销) stays until it is answered;
        // as the short snackbar did, it goes after 4 s.
        val result = withTimeoutOrNull(4000L) { SuspendTaskLambda(snackbar, notification, 12).invoke(this) } ?: SnackbarResult.Dismissed
        if (result == SnackbarResult.ActionPerformed) return removeNotification(state, id)
        pending.committed.value = true
        state.pendingSnapshots.remove(id)
        if (!notification.unread || pending.wasRead) return
        try {
            GitHub.markRead(id)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            IssueUiUtils.showToast(context, e.message ?: e.toString())
        }
    }
}
