// Stand-in for the invented name shapes.Shapes: foundation's CircleShape under the callers' spelling, handing on to
// the real one.
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

object Shapes {
    @JvmField val CIRCLE: Shape = CircleShape
}
