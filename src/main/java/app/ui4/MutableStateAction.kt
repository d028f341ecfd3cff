package app.ui4

import androidx.compose.runtime.MutableState

/**
 * Sets [state] to true, which opens what it stands for (a dialog, a confirmation). [kind] tells
 * merged call sites apart (9: new star list, 29: discard the pending review).
 */
class MutableStateAction(
    private val state: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Any?>).value = true
    }
}
