// Stand-in for the invented name shape.Shapes: foundation's RoundedCornerShape(radius.dp) under the callers' spelling,
// handing on to the real one.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Shapes {
    /** RoundedCornerShape([radius].dp) */
    @JvmStatic fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
