package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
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

/** A row's tap: in selection mode it toggles the thread's selection, otherwise it opens the thread. */
fun performThreadAction(
    thread: Notification,
    selectionMode: MutableState<Boolean>,
    selectedIds: SnapshotStateList<String>,
    state: NotificationState,
    container: navigation.AppContainer,
    navigator: navigation.Navigator,
    context: Context,
) {
    if (selectionMode.value) {
        toggleSelection(thread, selectedIds)
        if (selectedIds.isEmpty()) selectionMode.value = false
    } else {
        openNotification(state, container, navigator, context, thread)
    }
}

fun toggleSelection(thread: Notification, selectedIds: SnapshotStateList<String>) {
    if (!selectedIds.remove(thread.id)) selectedIds.add(thread.id)
}

/** A row's 完成: hides the thread while [snackbar] offers its undo ([app.screen.ActionTask] kind 6). */
fun markNotificationKeepPendingDone(
    thread: Notification,
    state: NotificationState,
    selectedIds: SnapshotStateList<String>,
    container: navigation.AppContainer,
    snackbar: androidx.compose.material3.SnackbarHostState,
    context: Context,
) = app.screen.ActionTask(thread, state, selectedIds, container, snackbar, context, 6)()

/** A row's 标为已读 / 标为未读 ([NotificationAction] kind 0). */
fun archiveNotification(thread: Notification, state: NotificationState, container: navigation.AppContainer, context: Context) =
    NotificationAction(thread, state, container, context, 0)()

/** A row's 恢复订阅 ([restore]) or 取消订阅此线程 ([NotificationAction] kinds 2 and 1). */
fun performNotificationToggle(restore: Boolean, thread: Notification, state: NotificationState, container: navigation.AppContainer, context: Context) =
    NotificationAction(thread, state, container, context, if (restore) 2 else 1)()
