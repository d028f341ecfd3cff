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
    @JvmStatic fun paddingValues(horizontal: Number, vertical: Number): PaddingValues =
        PaddingValues(horizontal.toFloat().dp, vertical.toFloat().dp)
}
