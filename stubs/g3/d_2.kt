// Stand-in for R8's name g3.d_2: the static $default helpers of androidx.compose.ui.graphics.drawscope.DrawScope
// (t = drawCircle, D0 = drawPath; R8 dropped the defaulted arguments), each handing on to the real one.
package g3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object d_2 {
    /** drawCircle$default(scope, color, radius, center, style, mask): a set mask bit 4 (center) uses the real default. */
    @JvmStatic fun t(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
        scope.drawCircle(
            Color(color.toULong()), radius,
            if (mask and 4 != 0) scope.center else Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt())),
            style = if (mask and 16 != 0 || style == null) Fill else style,
        )
    }

    /** drawPath$default(scope, path, brush, alpha, style, mask): mask 60 = only path and brush given. */
    @JvmStatic fun D0(scope: Any, path: Path, brush: Brush, alpha: Float, style: Any?, mask: Int) {
        (scope as DrawScope).drawPath(
            path, brush,
            alpha = if (mask and 4 != 0) 1.0f else alpha,
            style = if (mask and 8 != 0 || style == null) Fill else style as DrawStyle,
        )
    }
}
