// Stand-in for the invented name app.effects.LayoutCallbacks: the library's private lambda of
// ProvideBasicTextContextMenu (foundation text context menu) that keeps the box's layout coordinates in its state.
// A plain stand-in: it serves only library case 3 of app/ui/ScreenLambda.kt, which the app never runs.
package app.effects

import androidx.compose.runtime.MutableState

class LayoutCallbacks(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        state.value = coordinates
    }
}
