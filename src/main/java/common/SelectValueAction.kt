package common

import androidx.compose.runtime.MutableState

/**
 * Makes [value] the [state]'s value when run (app.ui4.ProjectColumnItem kind 11: a board column's add button makes
 * the column the one a draft is added to).
 */
class SelectValueAction(private val kind: Int, private val value: Any?, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}
