// Stand-in for R8's name u4.a_2: statics of androidx.compose.ui.unit.TextUnitKt (d, e = .sp; f = pack with its
// arguments swapped by R8), each handing on to the real one. Kotlin callers get the real TextUnit; Java callers (in
// compiled form) see the packed long it is on the JVM, under the same names.
package u4

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object a_2 {
    /** d.sp */
    @JvmStatic @JvmName("d") fun d(v: Double): TextUnit = v.sp

    /** n.sp */
    @JvmStatic @JvmName("e") fun e(n: Int): TextUnit = n.sp

    /** f(v, unitType) = pack(unitType, v): R8 swapped the arguments. */
    @JvmStatic fun f(v: Float, unitType: Long): Long = unitType or (v.toRawBits().toLong() and 0xFFFFFFFFL)
}

/** TextUnit.box-impl for a size that a_2 already gave as the real TextUnit (Kotlin callers box what d/e return). */
fun p_2(unit: TextUnit): TextUnit = unit
