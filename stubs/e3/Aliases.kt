// Stand-in for R8's package e3 (androidx.compose.ui.graphics) in Kotlin: its minified types as typealiases of the
// real ones, and their minified members as extensions handing on to the real members.
package e3

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

typealias p0_2 = Shape
typealias q_2 = Brush
typealias j_2 = Path
typealias g0_2 = Outline.Generic
typealias m0_2 = GraphicsLayerScope
typealias r0_2 = SolidColor

/** Color.value as the packed long (R8's unboxed field a of e3.u_2). */
val Color.a: Long get() = value.toLong()

/** Shape.createOutline(size, layoutDirection, density), size packed. */
fun Shape.a(size: Long, layoutDirection: LayoutDirection, density: Density): Outline =
    createOutline(Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())), layoutDirection, density)

/** Outline.Generic.path */
val Outline.Generic.f: Path get() = path

/** GraphicsLayerScope.scaleX = v */
fun GraphicsLayerScope.g(v: Float) { scaleX = v }

/** GraphicsLayerScope.scaleY = v */
fun GraphicsLayerScope.h(v: Float) { scaleY = v }

/** GraphicsLayerScope.transformOrigin = v */
fun GraphicsLayerScope.q(v: TransformOrigin) { transformOrigin = v }

/** Color.Companion's minified f as a Kotlin caller reads it (app/ui3/ListItemContent.kt: a log row's plain background): Color.Transparent. */
val Color.Companion.f: Color get() = Color.Transparent

/** Brush, under the invented name PaintSource. */
typealias PaintSource = Brush
