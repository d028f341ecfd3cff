// Stand-in for R8's name n6.a_2 (androidx.glance.color.ColorProvider(day, night)) called with the packed color
// longs of e3.b0_2.c, as the widget code passes them; hands on to n6.a_2(day, night).
package n6

import androidx.compose.ui.graphics.Color
import androidx.glance.unit.ColorProvider

/** ColorProvider(day, night) from packed colors */
operator fun a_2.invoke(day: Long, night: Long): ColorProvider = this(Color(day.toULong()), Color(night.toULong()))
