// Stand-in for R8's name e3.b0_2: statics of androidx.compose.ui.graphics that R8 merged into one class
// (RectangleShapeKt, ColorKt, TransformOriginKt, OutlineKt), each handing on to the real one. Colors are the
// packed longs that the callers (in compiled form) pass on.
package e3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.lerp

object b0_2 {
    /** RectangleShape */
    @JvmField val b: Shape = RectangleShape

    /** Color(argb: Int) */
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb: Long) */
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()

    /** lerp(start, stop, fraction) */
    @JvmStatic fun u(start: Long, stop: Long, fraction: Float): Long =
        lerp(Color(start.toULong()), Color(stop.toULong()), fraction).value.toLong()

    /** TransformOrigin(pivotFractionX, pivotFractionY) */
    @JvmStatic @JvmName("h") fun h(pivotX: Float, pivotY: Float): TransformOrigin = TransformOrigin(pivotX, pivotY)

    /** drawOutline$default(scope, outline, color, style, mask): R8 dropped alpha, colorFilter and blendMode (defaulted). */
    @JvmStatic fun l(scope: DrawScope, outline: Any, color: Long, style: DrawStyle?, mask: Int) {
        scope.drawOutline(outline as Outline, Color(color.toULong()), style = if (mask and 8 != 0 || style == null) Fill else style)
    }
}
