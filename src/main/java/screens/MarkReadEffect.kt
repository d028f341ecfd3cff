package screens

import android.content.Context
import com.pelbevex.data.GitHub
import com.pelbevex.data.Notification
import app.ui3.IssueUiUtils.showToast
import java.util.concurrent.CancellationException

/**
 * Marks [notification] read. If that fails, the id's place in the done and pending sets is restored
 * from [inFirstSet] and [inSecondSet]; an ordinary failure is also shown as a toast.
 * The id always leaves pendingDone.
 */
suspend fun markReadEffect(
    notification: Notification,
    state: NotificationsState,
    inFirstSet: Boolean,
    inSecondSet: Boolean,
    context: Context,
) {
    try {
        GitHub.markRead(notification.id)
    } catch (e: CancellationException) {
        val id = notification.id
        // The id is removed first so that the adds below leave each set exactly as flagged,
        // whatever membership it had meanwhile.
        state.done.remove(id)
        state.pendingSet.remove(id)
        if (inFirstSet) state.done.add(id)
        if (inSecondSet) state.pendingSet.add(id)
        UnreadCounter.add(1)
        throw e
    } catch (e: Throwable) {
        val id = notification.id
        state.done.remove(id)
        state.pendingSet.remove(id)
        if (inFirstSet) state.done.add(id)
        if (inSecondSet) state.pendingSet.add(id)
        UnreadCounter.add(1)
        showToast(context, e.message ?: "")
    } finally {
        // This runs on success, failure and cancellation alike.
        state.pendingDone.remove(notification.id)
    }
}
