// Stand-in for the invented name control.ControlState: the static that library case 0 of app/ui/SideEffectLambda.java
// calls, material3 ExposedDropdownMenuBox's `SideEffect { if (expanded) focusRequester.requestFocus() }`. apply is
// androidx.compose.ui.focus.FocusRequester.requestFocus in compiled form (requestFocus-3ESFkO8$default, with the
// default arguments R8 dropped); it hands on to the real one.
package control

import androidx.compose.ui.focus.FocusRequester

object ControlState {
    @JvmStatic
    fun apply(requester: FocusRequester) {
        requester.requestFocus()
    }
}
