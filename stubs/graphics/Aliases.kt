// Stand-in for invented names of package graphics used from Kotlin: ShapePath is androidx.compose.ui.graphics.Path,
// LayerProperties is GraphicsLayerScope, PaintSource is Brush; the extensions hand on to the real members (Path.translate with a packed
// Offset, the scope's shape and clip properties).
package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape

typealias ShapePath = Path

typealias LayerProperties = GraphicsLayerScope

/** Brush (what CoreTextField's autofill highlight is painted with). */
typealias PaintSource = androidx.compose.ui.graphics.Brush

/** Path.translate with the offset packed (x in the high 32 bits, y in the low). */
fun Path.translate(offset: Long) = translate(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))

/** GraphicsLayerScope.shape. */
fun GraphicsLayerScope.setShape(shape: Shape) {
    this.shape = shape
}

/** GraphicsLayerScope.clip. */
fun GraphicsLayerScope.setClip(clip: Boolean) {
    this.clip = clip
}
