/*
 * Four classes each keep one composable call's arguments as fields and, when invoked with a
 * Composer, make that same call again. They share no state with one another. Each invoke ignores
 * its force parameter, and only the stored changed value reaches updateChangedFlags.
 */
package app.ui4

import androidx.compose.runtime.Composer
import runtime.ComposeSlots.updateChangedFlags
import com.pelbevex.data.Notification

// Restart blocks of the notification screen's composables: each calls its composable again with
// the captured arguments and the caller's changed flags with the force bit set.

class ProgressRestart(
    private val action: String,
    private val done: Int,
    private val total: Int,
    private val onCancel: (() -> Unit)?,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * Or-ing with 1 sets the lowest bit of the stored flags, so a changed of 4 becomes 5 before
     * updateChangedFlags; an odd changed stays the same.
     */
    override fun invoke(composer: Composer, force: Int) =
        showProgress(action, done, total, onCancel, composer, updateChangedFlags(changed or 1))
}

/**
 * The constructor takes changed before checked, the reverse of showCheckmark's argument order, so
 * callers must pass them in this order.
 */
class CheckRestart(private val changed: Int, private val checked: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = showCheckmark(checked, composer, updateChangedFlags(changed or 1))
}

/**
 * Holds the thirteen values NotificationsScreen takes before its composer, in the same order, and
 * passes them back unchanged.
 */
class CardRestart(
    private val notification: Notification,
    private val highlighted: Boolean,
    private val state: NotificationState,
    private val selectionMode: Boolean,
    private val selected: Boolean,
    private val busy: Boolean,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val onSwipeRight: () -> Unit,
    private val onSwipeLeft: () -> Unit,
    private val onMarkDone: () -> Unit,
    private val onIgnore: () -> Unit,
    private val onUndo: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = NotificationsScreen(
        notification, highlighted, state, selectionMode, selected, busy, onClick, onLongClick, onSwipeRight, onSwipeLeft,
        onMarkDone, onIgnore, onUndo, composer, updateChangedFlags(changed or 1),
    )
}

/** [kind] tells the merged call sites apart and changes nothing. */
class RouteRestart(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * NotificationsRoute takes its flags before the composer, unlike the other three calls in this
     * file.
     */
    override fun invoke(composer: Composer, force: Int) = NotificationsRoute(updateChangedFlags(changed or 1), composer)
}
