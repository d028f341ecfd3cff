// Stand-in for the invented name layout.Layouts: Modifier.padding forms, PaddingValues(horizontal, vertical) and
// Spacer from androidx.compose.foundation.layout, each handing on to the real one (through i1.d_2).
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Layouts {
    @JvmStatic fun spacer(composer: Composer, m: Modifier) = i1.d_2.h(composer, m)
    @JvmStatic fun paddingSymmetric(m: Modifier, horizontal: Number, vertical: Number): Modifier = i1.d_2.z(m, horizontal, vertical)
    @JvmStatic fun paddingAxes(m: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        i1.d_2.A(m, horizontal, vertical, mask)
    @JvmStatic fun paddingEach(m: Modifier, start: Number, top: Number, end: Number, bottom: Number): Modifier =
        i1.d_2.B(m, start, top, end, bottom)
    /** PaddingValues(start, top, end, bottom) in its compiled default form: a set bit of [mask] (1 start, 2 top,
     *  4 end, 8 bottom) means that side takes its default, 0 dp; only start is passed. */
    @JvmStatic fun paddingValues(start: Number, mask: Int): PaddingValues =
        PaddingValues(if (mask and 1 != 0) 0.dp else start.toFloat().dp, 0.dp, 0.dp, 0.dp)
}
