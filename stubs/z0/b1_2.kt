// Stand-in for R8's name z0.b1_2: androidx.compose.animation.Slide (slideOffset, animationSpec), which the library
// keeps internal; a plain holder that z0.s0_2 / z0.t0_2 hand to the public slideIn / slideOut.
package z0

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class b1_2(@JvmField val slideOffset: (IntSize) -> IntOffset, @JvmField val animationSpec: Any?)
