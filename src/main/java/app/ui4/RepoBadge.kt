package app.ui4

import android.content.Context
import app.dispatch.errorMessage
import app.model.ScreenScope
import app.nav.TaskRunner
import app.ui3.IssueUiUtils.showToast
import com.pelbevex.data.Api
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * A review thread's action that needs the screen's scope, picked by kind, as the pull request files'
 * list builds it (DiffFilesContent). Kind 8: resolves the thread, or unresolves it, then loads the
 * comments again ([comments]) so the thread's state and its default fold follow; a failure shows
 * as a toast.
 */
class RepoBadge(
    private val scope: ScreenScope,
    private val context: Context,
    private val comments: TaskRunner<*>,
    private val kind: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(thread: Any?, resolved: Any?) {
        val entry = thread as ReviewCommentEntry
        scope.launch {
            try {
                Api.setThreadResolved(entry.comment.threadId, resolved as Boolean)
                comments.reload()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showToast(context, errorMessage(e))
            }
        }
    }
}
