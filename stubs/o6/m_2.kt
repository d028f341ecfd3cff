// Stand-in for R8's name o6.m_2: androidx.glance.layout.PaddingDimension; o6.m_2(mask, dp) is its constructor
// with R8's reordered arguments (mask bit 1 = default dp, the resource list always default).
package o6

import androidx.compose.ui.unit.dp
import androidx.glance.layout.PaddingDimension

object m_2 {
    operator fun invoke(mask: Int, dp: Float): PaddingDimension =
        if (mask and 1 != 0) PaddingDimension() else PaddingDimension(dp.dp)
}
