// Stand-in for the invented name app.starlist.PathShape: the Shape the foundation text-link scope makes of a link's
// path (an object the library keeps private), an outline of exactly that path. Serves only app/ui2/ActionLambda.kt's
// text-link case 18, a library case the app never runs.
package app.starlist

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class PathShape(private val path: Path) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline = Outline.Generic(path)
}
