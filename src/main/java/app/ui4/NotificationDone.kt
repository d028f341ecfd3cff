package app.ui4

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.pelbevex.data.GitHub
import com.pelbevex.data.Notification
import i18n.Strings
import kotlinx.coroutines.launch

/**
 * Marks one notification done on this device, keeping what it replaced in
 * [NotificationState.pendingSnapshots] while the snackbar offers to undo it. Undo restores it
 * ([removeNotification]); otherwise the thread is marked read on GitHub when the server still
 * shows it unread. Nothing happens while a batch runs or the thread has a request on its way.
 */
fun markDone(
    notification: Notification,
    state: NotificationState,
    container: navigation.AppContainer,
    context: Context,
    snackbar: SnackbarHostState,
) {
    val id = notification.id
    if (state.busyLabel() != null || state.inFlight.containsKey(id) || state.pendingSnapshots.containsKey(id)) return
    val wasUnread = state.isUnread(notification)
    val serverUnread = notification.unread && !state.readIds.contains(id)
    state.pendingSnapshots[id] = DoneSnapshot(state.readIds.contains(id), state.retainedIds.contains(id))
    state.markRead(id)
    state.retainedIds.remove(id)
    state.recordDone(notification)
    if (wasUnread) updateBadgeCount(-1)
    container.scope.launch {
        val result = snackbar.showSnackbar(
            Strings.text("已完成"), Strings.text("撤销"), false, SnackbarDuration.Short,
        )
        if (result == SnackbarResult.ActionPerformed) {
            removeNotification(state, id)
            return@launch
        }
        state.pendingSnapshots.remove(id)
        if (serverUnread) {
            helpers.Helpers.runInBackground(container, ui.ToastLambda(context, 10), tasks.MarkReadTask(notification, null, 6))
        }
    }
}
