// Stand-in for the invented static CanvasDrawScope.drawRect (callers' spelling of the static
// DrawScope.drawRect$default helper, R8 dropped the style/colorFilter/blendMode arguments), handing on to the real one.
package draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

object DrawScopes {
    /** drawRect$default(scope, color, topLeft, size, alpha, mask): a set mask bit (2 topLeft, 4 size, 8 alpha) uses the real default. */
    @JvmStatic fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, mask: Int) {
        val origin = if (mask and 2 != 0) Offset.Zero else Offset(Float.fromBits((topLeft ushr 32).toInt()), Float.fromBits(topLeft.toInt()))
        scope.drawRect(
            Color(color.toULong()),
            origin,
            if (mask and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y)
            else Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())),
            if (mask and 8 != 0) 1.0f else alpha,
        )
    }
}
