// Stand-in for the invented name e3.Paints: androidx.compose.ui.graphics' Paint() factory (AndroidPaint), handing on
// to the real one.
package e3

import androidx.compose.ui.graphics.Paint

object Paints {
    /** Paint() */
    @JvmStatic
    fun create(): Paint = Paint()
}
