// Stand-in for the invented name geometry.DrawScope in Java callers: statics of androidx.compose.ui.geometry.Offset
// (a value class over a packed Long): its boxing (box-impl, which `new DrawScope(v)` stood for), plus and times on
// packed values, each handing on to the real one. The callers name the type itself as Offset.
package geometry

import androidx.compose.ui.geometry.Offset

object DrawScope {
    /** Offset.box-impl(packed): the boxed real Offset. */
    @JvmStatic fun box(packed: Long): Any = Offset(packed)

    /** Offset(a) + Offset(b), packed. */
    @JvmStatic fun addOffsets(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

    /** Offset(packed) * factor, packed. */
    @JvmStatic fun scaleOffset(factor: Float, packed: Long): Long = (Offset(packed) * factor).packedValue
}
