// Stand-in for R8's name app.ui.screens.f2_2 (the same class as a2.f2_2): statics of
// androidx.compose.foundation.text.selection (SelectionContainer; visibleBounds, written as the library has it; v, a
// plain stand-in for isSelectionHandleInVisibleBound over the d3_2 stand-in), each handing on to the real one.
package app.ui.screens

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import compiled.composed

object f2_2 {
    /** isSelectionHandleInVisibleBound(manager, isStartHandle) (internal): the d3_2 stand-in shows no handles. */
    @JvmStatic fun v(manager: d3_2, isStartHandle: Boolean): Boolean = false

    /** visibleBounds(coordinates) (internal in the library): the coordinates' bounds clipped to the window. */
    @JvmStatic fun z(coordinates: androidx.compose.ui.layout.LayoutCoordinates): androidx.compose.ui.geometry.Rect =
        coordinates.boundsInWindow().let { window ->
            androidx.compose.ui.geometry.Rect(coordinates.windowToLocal(window.topLeft), coordinates.windowToLocal(window.bottomRight))
        }

    /** SelectionContainer(modifier, content); default bit 1 set: the real default modifier. */
    @JvmStatic
    fun c(modifier: Modifier?, content: Function2<*, *, *>, composer: Composer, changed: Int, defaults: Int) =
        composed(composer, changed) {
            SelectionContainer(if (defaults and 1 != 0 || modifier == null) Modifier else modifier) {
                @Suppress("UNCHECKED_CAST")
                (content as Function2<Any?, Any?, Any?>)(currentComposer, 0)
            }
        }
}
