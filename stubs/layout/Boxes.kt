// Stand-in for the invented name layout.Boxes: foundation-layout Box(modifier) without content (box) and
// maybeCachedBoxMeasurePolicy (boxPolicy), each handing on to the real one.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object Boxes {
    @JvmStatic fun box(modifier: Modifier, composer: Composer, changed: Int) = i1.o_2.a(modifier, composer, changed)
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        i1.o_2.d(alignment, propagateMinConstraints)
}
