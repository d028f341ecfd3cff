// Stand-in for R8's name t7.d_2: the static androidx.compose.ui.unit.ConstraintsKt.Constraints that R8 merged into
// this class, handing on to the real one; the result is the packed long for Java.
package t7

import androidx.compose.ui.unit.Constraints

object d_2 {
    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) */
    @JvmStatic @JvmName("h") fun h(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Constraints =
        Constraints(minWidth, maxWidth, minHeight, maxHeight)
}
