package app.widgets

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

/** An editor's text with its cursor and selection, kept between passes while the text itself comes from the caller. */
class EditorState {
    val valueState = mutableStateOf(TextFieldValue())

    /** The text with its cursor and selection. */
    fun textValue(): TextFieldValue = valueState.value
}
