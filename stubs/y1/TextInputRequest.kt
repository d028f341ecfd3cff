// Stand-ins for invented names in package y1 (androidx.compose.foundation.text.input.internal) that the else case of
// com/pelbevex/ui/ContentBuilder.kt reads: that case is foundation's AndroidLegacyPlatformTextInputServiceAdapter
// startInput lambda (LegacyTextInputMethodRequest.startInput inlined: the request takes the value, IME options, the
// edit and IME-action callbacks, and the text field node's state, selection manager and keyboard). Both classes are
// internal to foundation and keep these members private or protected. Plain stand-ins: they serve only that library
// case, which the app never runs.
package y1

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue

/** LegacyTextInputMethodRequest: the fields startInput writes (state, imeOptions, onEditCommand,
 *  onImeActionPerformed, legacyTextFieldState, textFieldSelectionManager, and the node's keyboard). */
class ImageLoader {
    var value: TextFieldValue? = null
    var options: ImeOptions? = null
    var reminderState: Function1<*, *>? = null
    var onValueChange: Function1<*, *>? = null
    var inputState: Any? = null
    var selectionState: Any? = null
    var softInput: SoftwareKeyboardController? = null
}

/** AndroidLegacyPlatformTextInputServiceAdapter: node = its textInputModifierNode (protected in the library), null
 *  while no text field is registered. */
class StateHolder(val node: Node?) {
    /** LegacyPlatformTextInputNode: the text field's modifier node (legacyTextFieldState, textFieldSelectionManager). */
    interface Node : CompositionLocalConsumerModifierNode {
        val inputState: Any?
        val selectionState: Any?
    }
}
