// Stand-in for R8's package u4 (androidx.compose.ui.unit) in Kotlin: its minified types as typealiases of the real
// ones, and their minified members as extensions handing on to the real members.
package u4

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit

typealias d_2 = Density
typealias n_2 = LayoutDirection
typealias m_2 = IntOffset
typealias i = DpSize

/** Density.toPx(dp) */
fun Density.D(dp: Float): Float = Dp(dp).toPx()

/** Density.toDp(px), as the float R8 left */
fun Density.t0(px: Int): Float = px.toDp().value

/** Density.roundToPx(dp) */
fun Density.U(dp: Float): Int = Dp(dp).roundToPx()

/** Dp.value (R8's unboxed field R) */
val Dp.R: Float get() = value

/** IntOffset packed value (R8's unboxed field a): x in the high 32 bits, y in the low. */
val IntOffset.a: Long get() = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

/** Constraints packed value (R8's unboxed field a); the real property is internal, so it is read through the box. */
val Constraints.a: Long get() = (this as Any).let { it.javaClass.getMethod("unbox-impl").invoke(it) as Long }

/** TextUnit.box-impl(packed) */
fun p_2(packed: Long): TextUnit = TextUnit::class.java.getMethod("box-impl", Long::class.javaPrimitiveType).invoke(null, packed) as TextUnit

/** DpSize packed value (R8's unboxed field a): width in the high 32 bits, height in the low; read through the box. */
val DpSize.a: Long get() = (this as Any).let { it.javaClass.getMethod("unbox-impl").invoke(it) as Long }

/** DpSize.getHeight-D9Ej5fM(packed): the height's dp value of a packed DpSize */
fun DpSize.Companion.a(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
