package app.ui4

import androidx.compose.runtime.MutableState

/**
 * A toolbar entry that sets a screen state; [kind] tells which: 13 asks to confirm marking the selected notifications
 * done (the batch to confirm becomes [Kind.Done]), 14 flips a Boolean (group by repository), the others set true
 * (open a dialog: 15 mark all read).
 */
class StateLambda(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val target = state as MutableState<Any?>
        when (kind) {
            13 -> target.value = Kind.Done
            14 -> target.value = target.value != true
            else -> target.value = true
        }
    }
}

/** A menu entry that asks to confirm a batch over the selection, only when [enabled]: kind 1 done, 2 ignore. */
class GuardedStateLambda(private val enabled: Boolean, private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (enabled) (state as MutableState<Any?>).value = if (kind == 1) Kind.Done else Kind.Ignore
    }
}
