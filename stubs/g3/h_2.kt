// Stand-in for R8's name g3.h_2: androidx.compose.ui.graphics.drawscope.Stroke, built through its $default
// constructor (R8 dropped pathEffect); `g3.h_2(w, miter, cap, join, mask)` hands on to the real Stroke.
package g3

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

object h_2 {
    /** Stroke(width, miter, cap, join) with the real defaults where the mask bit is set. */
    operator fun invoke(width: Float, miter: Float, cap: Int, join: Int, mask: Int): Stroke = Stroke(
        width = if (mask and 1 != 0) 0.0f else width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) Stroke.DefaultCap else when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
        join = if (mask and 8 != 0) Stroke.DefaultJoin else when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
    )
}
