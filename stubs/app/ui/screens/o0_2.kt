// Stand-in for R8's name app.ui.screens.o0_2 kind 7: the onGloballyPositioned callback of
// androidx.compose.foundation's ProvideBasicTextContextMenu, which writes the box's coordinates into
// the captured state. The library keeps it private; a plain stand-in that serves only library case 0
// of app/menu/ScreenLambda.java, which the app never runs.
package app.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates

class o0_2(private val state: MutableState<LayoutCoordinates?>, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        state.value = coordinates
    }
}
