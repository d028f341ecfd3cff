// Stand-in for R8's name u4.c_2: statics of androidx.compose.ui.unit.ConstraintsKt (d = constrain, f =
// constrainHeight, i = offset; R8 reordered f's and i's arguments), each handing on to the real one.
package u4

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.offset

object c_2 {
    /** Constraints.constrain(size): size and result are packed IntSize (width high, height low). */
    @JvmStatic @JvmName("d") fun d(c: Long, size: Long): IntSize =
        Constraints(c).constrain(IntSize((size shr 32).toInt(), size.toInt()))

    /** f(height, c) = c.constrainHeight(height) */
    @JvmStatic fun f(height: Int, c: Long): Int = Constraints(c).constrainHeight(height)

    /** i(horizontal, c, vertical) = c.offset(horizontal, vertical) */
    @JvmStatic @JvmName("i") fun i(horizontal: Int, c: Long, vertical: Int): Constraints = Constraints(c).offset(horizontal, vertical)
}
