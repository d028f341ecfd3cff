package actions

import androidx.compose.runtime.MutableState

/** A text field's typing (kind 27: the search within a GitHub star list, app.ui4.StarListScreen): the text goes into [state]. */
class StateSetter(private val state: MutableState<String>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value as String
    }
}
