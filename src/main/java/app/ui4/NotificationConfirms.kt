package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import app.nav.PagedSource
import com.pelbevex.data.Notification

/**
 * Marks every loaded notification that counts as unread read on this device, and on GitHub for
 * those the server still shows unread; the badge drops by their number.
 */
fun markAllRead(state: NotificationState, container: navigation.AppContainer, pager: PagedSource<Notification>, context: Context) {
    val unread = pager.items.filter { state.isUnread(it) }
    for (notification in unread) {
        val alreadyRead = state.readIds.contains(notification.id)
        state.markRead(notification.id)
        if (notification.unread && !alreadyRead) {
            helpers.Helpers.runInBackground(container, ui.ToastLambda(context, 10), tasks.MarkReadTask(notification, null, 6))
        }
    }
    updateBadgeCount(-unread.size)
}

/** Closes the ignore dialog and ignores [target]'s thread. */
fun ignoreNotification(
    target: Notification,
    pendingIgnore: MutableState<Notification?>,
    state: NotificationState,
    container: navigation.AppContainer,
    context: Context,
) {
    pendingIgnore.value = null
    markThreadsPending(state, container, context, listOf(target.id), true)
}
