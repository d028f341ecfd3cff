// Stand-in for the invented name surface.Surfaces: foundation's text context menu opener (OpenContextMenu(session:
// TextContextMenuSession, dataProvider: TextContextMenuDataProvider, anchorLayoutCoordinates) in
// androidx.compose.foundation.text.contextmenu.internal, private to the library), as its restart lambda (library
// case kind 13 of app/ui/screens/ComposeLambda.java) calls it again. A plain stand-in that shows nothing: it serves
// only that library case, which the app never runs.
package surface

import androidx.compose.runtime.Composer

object Surfaces {
    /** OpenContextMenu(session, dataProvider, anchorLayoutCoordinates) */
    @JvmStatic
    fun surface(
        session: Any?,
        dataProvider: Any?,
        anchorLayoutCoordinates: Function0<*>?,
        composer: Composer,
        changed: Int,
    ) = compiled.composed(composer, changed) {}
}
