// Stand-in for the invented name shape.Circles: foundation's CircleShape, handing on to the real one.
package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

object Circles {
    @JvmField val circle: Shape = CircleShape
}
