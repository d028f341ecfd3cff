// Stand-in for the invented name app.foundation.IconLayouts: foundation-layout maybeCachedBoxMeasurePolicy (align) and Box(modifier) without content (badge), each handing on to the real one.
package app.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object IconLayouts {
    @JvmStatic fun align(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        i1.o_2.d(alignment, propagateMinConstraints)
    @JvmStatic fun badge(modifier: Modifier, composer: Composer, changed: Int) = i1.o_2.a(modifier, composer, changed)
}
