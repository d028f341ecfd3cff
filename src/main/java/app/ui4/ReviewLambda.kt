package app.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/**
 * The setters of a gist's comment box (app.ui3.GistScreenLambda variant 1): kind 28 writes the typed text into
 * [state], kind 29 the preview switch's flag.
 */
class ReviewLambda(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            28 -> state.value = value as TextFieldValue
            else -> state.value = value as Boolean
        }
    }
}
