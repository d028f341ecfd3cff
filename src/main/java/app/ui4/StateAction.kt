package app.ui4

import androidx.compose.runtime.MutableState

/**
 * A click on a yes/no choice: kind 0 sets [state] to false (the fork form's "my account" option); every other kind
 * sets it to true (1: the fork form's organisation option, 15: the search bar's filter button opening the filter
 * sheet, 19: the file editor's commit button, 22: the run page's cancel button opening its notice).
 */
class StateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = kind != 0
    }
}
