// Stand-in for R8's name u4.g_2: androidx.compose.ui.unit.Dp (value class) and the statics R8 left on it
// (b = equals-impl0, a = compareTo), each handing on to the real one; a Dp is the float the callers hold.
// Kotlin `u4.g_2(v)` boxes like the real Dp constructor. Callers name Dp for the type.
package u4

import androidx.compose.ui.unit.Dp

object g_2 {
    /** Dp(v) */
    operator fun invoke(v: Float): Dp = Dp(v)

    /** Dp.equals-impl0(a, b) */
    @JvmStatic fun b(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    /** a(dp, other) = Dp(dp).compareTo(Dp(other)) */
    @JvmStatic fun a(dp: Float, other: Int): Int = Dp(dp).compareTo(Dp(other.toFloat()))
}
