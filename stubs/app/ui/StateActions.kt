// Stand-in for the invented name app.ui.StateActions: the library's private lambda of ProvideBasicTextContextMenu
// (foundation text context menu) that hands the context menu the box's layout coordinates kept in its state.
// A plain stand-in: it serves only library case 3 of app/ui/ScreenLambda.kt, which the app never runs.
package app.ui

import androidx.compose.runtime.MutableState

class StateActions(private val state: MutableState<Any?>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.value
}
