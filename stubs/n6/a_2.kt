// Stand-in for R8's name n6.a_2: androidx.glance.color.DayNightColorProvider; n6.a_2(day, night) hands on to
// androidx.glance.color.ColorProvider(day, night).
package n6

import androidx.compose.ui.graphics.Color
import androidx.glance.color.ColorProvider
import androidx.glance.unit.ColorProvider

object a_2 {
    operator fun invoke(day: Color, night: Color): ColorProvider = ColorProvider(day, night)
}
