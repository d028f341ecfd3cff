// Stand-in for R8's package g3 (androidx.compose.ui.graphics.drawscope) in Kotlin: its minified members as
// extensions handing on to the real members. (g3.d_2 is a class of statics, so DrawScope is named as it is.)
package g3

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/** Density.toPx(dp) on a DrawScope */
fun DrawScope.D(dp: Float): Float = Dp(dp).toPx()
