/*
 * Holds the list, notification state, both row callbacks and the changed flags from one
 * SelectionBar call, and composes SelectionBar again with exactly those arguments when its restart
 * scope runs.
 */
package material

import androidx.compose.runtime.Composer
import runtime.ComposeSlots.updateChangedFlags
import app.ui4.NotificationState
import app.ui4.SelectionBar
import com.pelbevex.data.Notification

/** Restart block of [SelectionBar] (the done list); [kind] tells merged call sites apart. */
class ListRestart(
    private val list: List<Notification>,
    private val state: NotificationState,
    private val onClear: (Notification) -> Unit,
    private val onAction: (Notification) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * Sets bit 0 on the captured flags and passes them through updateChangedFlags before calling
     * SelectionBar.
     */
    override fun invoke(composer: Composer, force: Int) =
        SelectionBar(list, state, onClear, onAction, composer, updateChangedFlags(changed or 1))
}
