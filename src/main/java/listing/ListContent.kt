package listing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.ThemeColors
import app.ui4.NotificationItem
import app.ui4.NotificationState
import com.pelbevex.data.Notification

/**
 * The done list: the note that it is kept on the device (TrafficComposables 21), its empty state
 * (ListItemRenderer kind 14) or each notification with its pending-sync mark (its done request has
 * not settled), opening it on a tap and undoing it through the row's button. [kind] tells merged
 * call sites apart.
 */
class ListContent(
    private val list: List<Notification>,
    private val colors: ThemeColors,
    private val state: NotificationState,
    private val onClear: (Notification) -> Unit,
    private val onAction: (Notification) -> Unit,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = app.ui3.TrafficComposables(colors, 21) as @Composable LazyItemScope.() -> Unit)
        if (list.isEmpty()) scope.item(content = app.ui4.ListItemRenderer(14) as @Composable LazyItemScope.() -> Unit)
        scope.items(list, key = { it.id }) { notification ->
            NotificationItem(
                notification,
                state.pendingSnapshots.containsKey(notification.id),
                { onAction(notification) },
                { onClear(notification) },
                currentComposer,
                0,
            )
        }
    }
}
