package app.ui4

import androidx.compose.runtime.MutableState

/**
 * A change handler over two states: kind 12 is the title field's of BranchPickerComposable kind 1, which writes the
 * typed title into [second], the state the field shows. What it did with [first] no code shows.
 */
class StatePairAction(private val first: MutableState<*>, private val second: MutableState<*>, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (second as MutableState<Any?>).value = value
    }
}
