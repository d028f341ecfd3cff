// Stand-in for the invented name material.ProgressIndicators: material3 CircularProgressIndicator (indeterminate,
// with gapSize) as circular, handing on to the real one (through c2.z6_2.a, whose argument order and mask it shares).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ProgressIndicators {
    @JvmStatic fun circular(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float,
        composer: Composer, changed: Int, default: Int,
    ) = c2.z6_2.a(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, default)

    /** circular with the colour as the palette's Color (Kotlin callers). */
    @JvmStatic fun circular(
        modifier: Modifier?, color: androidx.compose.ui.graphics.Color, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        gapSize: Float, composer: Composer, changed: Int, default: Int,
    ) = c2.z6_2.a(modifier, color.value.toLong(), strokeWidth, trackColor, strokeCap, gapSize, composer, changed, default)
}
