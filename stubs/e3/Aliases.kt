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
    createOutline(Size(size), layoutDirection, density)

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

// CanvasDrawScope, Paint, Brush and Canvas members as library case 2 of com/pelbevex/ui/ContentBuilder.kt (foundation's
// text field cursor, DrawScope.drawLine inlined) reads them: sizes and offsets packed (x in the high 32 bits).
/** CanvasDrawScope.size, packed. */
fun androidx.compose.ui.graphics.drawscope.CanvasDrawScope.size(): Long = size.packedValue
/** CanvasDrawScope's private strokePaint (the stroke paint it caches), read and written by reflection. */
var androidx.compose.ui.graphics.drawscope.CanvasDrawScope.strokePaint: androidx.compose.ui.graphics.Paint?
    get() = canvasStrokePaint.get(this) as androidx.compose.ui.graphics.Paint?
    set(value) = canvasStrokePaint.set(this, value)
private val canvasStrokePaint by lazy {
    androidx.compose.ui.graphics.drawscope.CanvasDrawScope::class.java.getDeclaredField("strokePaint").apply { isAccessible = true }
}
/** Paint.style = PaintingStyle (0 fill, 1 stroke). */
fun androidx.compose.ui.graphics.Paint.applyStyle(style: Int) {
    this.style = if (style == 1) androidx.compose.ui.graphics.PaintingStyle.Stroke else androidx.compose.ui.graphics.PaintingStyle.Fill
}
/** Paint.asFrameworkPaint() */
val androidx.compose.ui.graphics.Paint.frameworkPaint: android.graphics.Paint get() = asFrameworkPaint()
/** Brush.applyTo(size, paint, alpha), arguments in the caller's order, the size packed. */
fun Brush.applyTo(alpha: Float, size: Long, paint: androidx.compose.ui.graphics.Paint) =
    applyTo(Size(size), paint, alpha)
/** Paint.colorFilter = filter */
fun androidx.compose.ui.graphics.Paint.applyColorFilter(filter: androidx.compose.ui.graphics.ColorFilter?) { colorFilter = filter }
/** Paint.blendMode = the BlendMode of that ordinal (3 = SrcOver). */
fun androidx.compose.ui.graphics.Paint.applyBlendMode(mode: Int) {
    blendMode = enumerateBlendModes()[mode]
}
/** The BlendModes in the order of their values (Clear = 0 ... Luminosity = 28). */
private fun enumerateBlendModes() = with(androidx.compose.ui.graphics.BlendMode) {
    listOf(Clear, Src, Dst, SrcOver, DstOver, SrcIn, DstIn, SrcOut, DstOut, SrcAtop, DstAtop, Xor, Plus, Modulate,
        Screen, Overlay, Darken, Lighten, ColorDodge, ColorBurn, Hardlight, Softlight, Difference, Exclusion, Multiply,
        Hue, Saturation, Color, Luminosity)
}
/** Paint.strokeWidth = width */
fun androidx.compose.ui.graphics.Paint.applyStrokeWidth(width: Float) { strokeWidth = width }
/** Paint.strokeCap as its ordinal (0 butt, 1 round, 2 square). */
fun androidx.compose.ui.graphics.Paint.capStyle(): Int = strokeCaps.indexOf(strokeCap)
private val strokeCaps = listOf(androidx.compose.ui.graphics.StrokeCap.Butt, androidx.compose.ui.graphics.StrokeCap.Round,
    androidx.compose.ui.graphics.StrokeCap.Square)
/** Paint.strokeCap = the StrokeCap of that ordinal. */
fun androidx.compose.ui.graphics.Paint.applyStrokeCap(cap: Int) {
    strokeCap = strokeCaps[cap]
}
/** Paint.strokeJoin as its ordinal (0 miter, 1 round, 2 bevel). */
fun androidx.compose.ui.graphics.Paint.joinStyle(): Int = strokeJoins.indexOf(strokeJoin)
private val strokeJoins = listOf(androidx.compose.ui.graphics.StrokeJoin.Miter, androidx.compose.ui.graphics.StrokeJoin.Round,
    androidx.compose.ui.graphics.StrokeJoin.Bevel)
/** Paint.strokeJoin = the StrokeJoin of that ordinal. */
fun androidx.compose.ui.graphics.Paint.applyStrokeJoin(join: Int) {
    strokeJoin = strokeJoins[join]
}
/** Paint.filterQuality = the FilterQuality of that ordinal (0 none, 1 low, 2 medium, 3 high). */
fun androidx.compose.ui.graphics.Paint.applyFilterQuality(quality: Int) {
    filterQuality = listOf(androidx.compose.ui.graphics.FilterQuality.None, androidx.compose.ui.graphics.FilterQuality.Low,
        androidx.compose.ui.graphics.FilterQuality.Medium, androidx.compose.ui.graphics.FilterQuality.High)[quality]
}
/** Canvas.drawLine(p1, p2, paint), the points packed. */
fun androidx.compose.ui.graphics.Canvas.drawLine(p1: Long, p2: Long, paint: androidx.compose.ui.graphics.Paint) =
    drawLine(androidx.compose.ui.geometry.Offset(p1), androidx.compose.ui.geometry.Offset(p2), paint)
