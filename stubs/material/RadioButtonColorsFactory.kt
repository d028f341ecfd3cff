// Stand-in for the invented name material.RadioButtonColorsFactory: material3 RadioButtonDefaults.colors in compiled
// form (colors), handing on to the real one. R8 kept selectedColor and unselectedColor; [default] is the real mask
// (selectedColor 0, unselectedColor 1, disabledSelectedColor 2, disabledUnselectedColor 3): a set bit means default.
package material

import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import compiled.composed

object RadioButtonColorsFactory {
    private fun color(value: Any?): Color = when (value) {
        is Color -> value
        is Long -> Color(value.toULong())
        else -> Color.Unspecified
    }

    @JvmStatic
    fun colors(selectedColor: Any?, unselectedColor: Any?, composer: Composer, default: Int): RadioButtonColors {
        var colors: RadioButtonColors? = null
        composed(composer, 0) {
            val real = RadioButtonDefaults.colors()
            colors = RadioButtonDefaults.colors(
                selectedColor = if (default and 1 == 0) color(selectedColor) else real.selectedColor,
                unselectedColor = if (default and 2 == 0) color(unselectedColor) else real.unselectedColor,
            )
        }
        return colors!!
    }
}
