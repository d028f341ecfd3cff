package app.screens

import androidx.compose.runtime.MutableState

/**
 * Text-field change handlers that write the new text into [state]; kinds 12 and 13 are the name and the
 * secondary field of the issue query editor.
 */
class FieldUpdaters(private val state: MutableState<in String>, private val kind: Int) : (String) -> Unit {

    override fun invoke(text: String) {
        when (kind) {
            12, 13 -> state.value = text
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
