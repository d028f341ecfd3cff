// Stand-in for the invented name app.shapes.ColorRoles: foundation's CircleShape (Accent, the shape of the login screen's update dot), handing on to the real one.
package app.shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Shape

object ColorRoles {
    @JvmField val Accent: Shape = CircleShape
}
