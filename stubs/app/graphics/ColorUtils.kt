// Stand-in for the invented name app.graphics.ColorUtils: androidx.compose.ui.graphics.Color.copy(alpha = ...) called
// with the alpha first, handing on to the real one.
package app.graphics

import androidx.compose.ui.graphics.Color

object ColorUtils {
    @JvmStatic
    fun withAlpha(alpha: Float, color: Color): Color = color.copy(alpha = alpha)
}
