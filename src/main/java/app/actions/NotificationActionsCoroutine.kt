package app.actions

import android.content.Context
import app.dispatch.errorMessage
import app.ui3.IssueUiUtils
import app.ui4.NotificationState
import app.ui4.updateBadgeCount
import com.pelbevex.data.CodeReading
import com.pelbevex.data.GitHub
import com.pelbevex.data.Notification
import com.pelbevex.data.ProjectOwnerKind
import com.pelbevex.data.Projects

/**
 * The merged suspend lambdas of the repository and notification screens, picked by [kind]; the
 * completion its callers pass in the lambda's compiled form is unused.
 *
 * Kind 22 loads the blame of one file (owner, name, path, ref) for the blame screen; the flag a
 * load gets says whether the user asked for fresh data. Kind 25 loads one page of an owner's projects
 * (owner kind, login, repository name) after the cursor it gets (ProjectPageFetcher). Kind 24 marks a repository's
 * notifications read (the group header's action, RepoActionRunner kind 17, which set the batch label): each thread
 * still unread here is marked read on GitHub when it is unread there, then here, counted in the progress; the badge
 * drops by those marked, and the label clears at the end, also after a failure.
 */
class NotificationActionsCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    completion: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /** The form of the lambdas that capture three values. */
    constructor(first: Any?, second: Any?, third: Any?, completion: Any?, kind: Int) :
        this(first, second, third, null, completion, kind)

    override suspend fun invoke(p1: Any?): Any? =
        when (kind) {
            22 -> CodeReading.blame(first as String, second as String, third as String, fourth as String?, p1 as Boolean)
            24 -> {
                @Suppress("UNCHECKED_CAST")
                val list = second as List<Notification>
                val context = third as Context
                val state = fourth as NotificationState
                val unread = list.filter { state.isUnread(it) }
                state.progressTotal.intValue = unread.size
                var marked = 0
                try {
                    for (notification in unread) {
                        if (notification.unread && !state.readIds.contains(notification.id)) GitHub.markRead(notification.id)
                        state.markRead(notification.id)
                        marked++
                        state.progressDone.intValue += 1
                    }
                } catch (e: kotlinx.coroutines.CancellationException) {
                    throw e
                } catch (e: Exception) {
                    IssueUiUtils.showToast(context, errorMessage(e))
                } finally {
                    updateBadgeCount(-marked)
                    state.setBusyLabel(null)
                }
            }
            25 -> Projects.list(first as ProjectOwnerKind, second as String, third as String, p1 as String?)
            else -> throw IllegalStateException("kind $kind")
        }
}
