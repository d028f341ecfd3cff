// Stand-in for the invented name layout.BoxLayouts: foundation-layout's column/row measure policies (a,
// columnMeasurePolicy: by the alignment's kind), maybeCachedBoxMeasurePolicy (boxMeasurePolicy, measurePolicy) and
// Box(modifier) (box), each handing on to the real one.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object BoxLayouts {
    @JvmStatic fun a(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        rowOrColumnPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun columnMeasurePolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        rowOrColumnPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun columnPolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        rowOrColumnPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        i1.o_2.d(alignment, propagateMinConstraints)
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        i1.o_2.d(alignment, propagateMinConstraints)
    @JvmStatic fun box(modifier: Modifier, composer: Composer, changed: Int) = i1.o_2.a(modifier, composer, changed)
}
