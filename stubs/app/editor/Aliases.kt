@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // foundation keeps these text-field classes internal
// Stand-in for the invented package app.editor: foundation's legacy text field internals as the semantics
// setSelection action (library case kind 16 of app/ui/screens/ComposeBlockLambda.kt) reads them, handing on to the
// real ones: SelectionHost = CoreTextFieldSemanticsModifierNode (textValue = value, suggestionDraft = manager,
// eventHost = state), LegacyTextFieldState.events = onValueChange, and the selection manager's exitSelectionMode /
// enterSelectionMode pieces (setBusy(false) hides the floating toolbar, setMode(HandleState.None) leaves selection
// mode, setActive(true) enters it).
package app.editor

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.input.TextFieldValue

internal typealias SelectionHost = CoreTextFieldSemanticsModifierNode

/** CoreTextFieldSemanticsModifierNode.value */
internal val SelectionHost.textValue: TextFieldValue get() = value

/** CoreTextFieldSemanticsModifierNode.manager */
internal val SelectionHost.suggestionDraft: TextFieldSelectionManager get() = manager

/** CoreTextFieldSemanticsModifierNode.state */
internal val SelectionHost.eventHost: LegacyTextFieldState get() = this.state

/** LegacyTextFieldState.onValueChange */
internal val LegacyTextFieldState.events: (TextFieldValue) -> Unit get() = onValueChange

/** The floating toolbar part of TextFieldSelectionManager.exitSelectionMode (false hides it). */
internal fun TextFieldSelectionManager.setBusy(show: Boolean) {
    if (show) showSelectionToolbar() else hideSelectionToolbar()
}

/** The handle-state part of TextFieldSelectionManager.exitSelectionMode (HandleState.None leaves selection mode). */
internal fun TextFieldSelectionManager.setMode(mode: HandleState) {
    if (mode == HandleState.None) exitSelectionMode()
}

/** TextFieldSelectionManager.enterSelectionMode(showFloatingToolbar). */
internal fun TextFieldSelectionManager.setActive(showFloatingToolbar: Boolean) = enterSelectionMode(showFloatingToolbar)
