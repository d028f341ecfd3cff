package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.ui3.FormControls
import compiled.composed

/** Dialogs that ask for a value. */
object Forms {

    /**
     * A dialog titled [title] with one text field that starts as [initial]; confirming hands the field's
     * text to [onSubmit], cancelling calls [onDismiss].
     */
    @Composable
    private fun InputDialog(title: String, initial: String, onDismiss: () -> Unit, onSubmit: (String) -> Unit) {
        var text by remember { mutableStateOf(initial) }
        FormControls.showAlertDialog(title, onDismiss, onConfirm = { onSubmit(text) }) {
            FormControls.showTextField(text, { text = it })
        }
    }

    @JvmStatic
    fun inputDialog(
        title: String, initial: String, onDismiss: () -> Unit, onSubmit: (String) -> Unit, composer: Composer, changed: Int,
    ) = composed(composer, changed) { InputDialog(title, initial, onDismiss, onSubmit) }
}
