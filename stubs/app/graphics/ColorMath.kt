// Stand-in for the invented name app.graphics.ColorMath: compose-ui's RectangleShape (Shape), handing on to the real one.
package app.graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ColorMath {
    @JvmField val Shape: Shape = RectangleShape
}
