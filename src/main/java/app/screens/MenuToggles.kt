package app.screens

import androidx.compose.runtime.MutableState

/** Menu open/close actions on an expanded holder, selected by [kind]. 8: flips the holder. */
class MenuToggles(
    private val expanded: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> expanded.value = !(expanded.value as Boolean)
        }
    }
}
