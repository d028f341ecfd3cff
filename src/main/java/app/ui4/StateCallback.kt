package app.ui4

import androidx.compose.runtime.MutableState

/**
 * A change handler that writes the value it is given into [state]: the compare form's base (kind 3) and head (4)
 * (BranchPickerComposable kind 0), the commit form's message (kind 13), extended description (14), new branch name
 * (15) and pull request switch (16) (SubmitBranchContent kind 1). [kind] tells the callers apart only.
 */
class StateCallback(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
