package screens

import android.content.Context
import com.pelbevex.data.GitHub
import com.pelbevex.data.Notification
import app.ui3.IssueUiUtils.showToast
import app.nav2.UnreadBadge as UnreadCounter
import app.ui4.NotificationState as NotificationsState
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
        state.localReadIds.remove(id)
        state.localUnreadIds.remove(id)
        if (inFirstSet) state.localReadIds.add(id)
        if (inSecondSet) state.localUnreadIds.add(id)
        UnreadCounter.add(1)
        throw e
    } catch (e: Throwable) {
        val id = notification.id
        state.localReadIds.remove(id)
        state.localUnreadIds.remove(id)
        if (inFirstSet) state.localReadIds.add(id)
        if (inSecondSet) state.localUnreadIds.add(id)
        UnreadCounter.add(1)
        showToast(context, e.message ?: "")
    } finally {
        // This runs on success, failure and cancellation alike.
        state.inFlight.remove(notification.id)
    }
}
