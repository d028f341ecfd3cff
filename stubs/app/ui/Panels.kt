// Stand-in for the invented name app.ui.Panels: material3 Surface (SurfaceKt.Surface-T9BRK9s) in compiled form, colours
// as packed longs and elevations as floats in dp, handing on to the real one and honouring the default mask.
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object Panels {
    /** Bits of [defaults]: 1 modifier, 2 shape, 4 color, 8 contentColor, 16 tonalElevation, 32 shadowElevation, 64 border. */
    @JvmStatic fun Panel(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int, defaults: Int,
    ) = compiled.composed(composer, changed) {
        val surfaceColor = if (defaults and 4 != 0) MaterialTheme.colorScheme.surface else Color(color.toULong())
        Surface(
            modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
            shape = if (defaults and 2 != 0 || shape == null) RectangleShape else shape,
            color = surfaceColor,
            contentColor = if (defaults and 8 != 0) contentColorFor(surfaceColor) else Color(contentColor.toULong()),
            tonalElevation = if (defaults and 16 != 0) Dp(0f) else Dp(tonalElevation),
            shadowElevation = if (defaults and 32 != 0) Dp(0f) else Dp(shadowElevation),
            border = if (defaults and 64 != 0) null else border,
        ) {
            content(androidx.compose.runtime.currentComposer, 0)
        }
    }
}
