// Stand-in for the invented name draw.ClipModifiers: androidx.compose.ui.draw Modifier.clip(shape), handing on to the
// real one.
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object ClipModifiers {
    @JvmStatic fun clip(m: Modifier, shape: Shape): Modifier = m.clip(shape)
}
