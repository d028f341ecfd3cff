package app.widgets

import androidx.compose.runtime.MutableState

/** Selection clicks, selected by [kind]. 12: an option of a picker stores its [value] as the choice. */
class SelectionActions(
    private val kind: Int,
    private val value: Any?,
    private val selection: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            12 -> selection.value = value
        }
    }
}
