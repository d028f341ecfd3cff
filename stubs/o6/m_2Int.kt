// Stand-in for R8's name o6.m_2 (androidx.glance.layout.PaddingDimension) called with a whole number of dp, as
// the widget code writes it; hands on to o6.m_2(mask, dp).
package o6

import androidx.glance.layout.PaddingDimension

/** PaddingDimension(mask, dp) with [dp] given as an Int */
operator fun m_2.invoke(mask: Int, dp: Int): PaddingDimension = this(mask, dp.toFloat())
