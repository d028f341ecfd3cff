// Stand-in for R8's name u4.b_2: androidx.compose.ui.unit.Constraints (value class) and the statics R8 left on it
// (the -impl getters and copy$default), each handing on to the real one; constraints are the packed longs the
// callers hold. The real type can't be named u4.b_2 too: callers name Constraints for the type.
package u4

import androidx.compose.ui.unit.Constraints

object b_2 {
    /** Constraints.getMinWidth-impl */
    @JvmStatic fun j(c: Long): Int = Constraints(c).minWidth

    /** Constraints.getMaxWidth-impl */
    @JvmStatic fun h(c: Long): Int = Constraints(c).maxWidth

    /** Constraints.getMaxHeight-impl */
    @JvmStatic fun g(c: Long): Int = Constraints(c).maxHeight

    /** Constraints.getHasBoundedWidth-impl */
    @JvmStatic fun d(c: Long): Boolean = Constraints(c).hasBoundedWidth

    /** Constraints.copy$default(c, minWidth, maxWidth, minHeight, maxHeight, mask): a set mask bit keeps c's value. */
    @JvmStatic @JvmName("a") fun a(c: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Constraints {
        val k = Constraints(c)
        return k.copy(
            minWidth = if (mask and 1 != 0) k.minWidth else minWidth,
            maxWidth = if (mask and 2 != 0) k.maxWidth else maxWidth,
            minHeight = if (mask and 4 != 0) k.minHeight else minHeight,
            maxHeight = if (mask and 8 != 0) k.maxHeight else maxHeight,
        )
    }
}
