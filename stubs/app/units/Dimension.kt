// Stand-in for the invented name app.units.Dimension: Dp.box-impl of androidx.compose.ui.unit.Dp (the boxed Dp that
// StringBuilder.append prints through Dp.toString).
package app.units

import androidx.compose.ui.unit.Dp

object Dimension {
    /** Dp.box-impl(value) */
    @JvmStatic
    fun format(value: Float): Any = Dp(value)
}
