// Stand-in for R8's name t6.b_2: androidx.glance.unit.Dimension.Dp; t6.b_2(dp) is its constructor.
package t6

import androidx.compose.ui.unit.dp
import androidx.glance.unit.Dimension

object b_2 {
    operator fun invoke(dp: Float): Dimension = Dimension.Dp(dp.dp)
}
