package shared

import androidx.compose.runtime.Composer
import runtime.ComposeSlots.updateChangedFlags
import app.ui4.NotificationItem
import com.pelbevex.data.Notification

/** Restart block of [NotificationItem] (a done row): calls it again with the captured arguments. */
class DoneRowRestart(
    private val notification: Notification,
    private val pendingSync: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: (() -> Unit)?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        NotificationItem(notification, pendingSync, onClick, onLongClick, composer, updateChangedFlags(changed or 1))
}
