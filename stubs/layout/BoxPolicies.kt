// Stand-in for the invented name layout.BoxPolicies: maybeCachedBoxMeasurePolicy (of) and foundation-layout's
// column/row measure policies (rowMeasurePolicy, rememberBoxMeasurePolicy: by the alignment's kind), each handing
// on to the real one.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxPolicies {
    @JvmStatic fun of(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        i1.o_2.d(alignment, propagateMinConstraints)
    @JvmStatic fun rowMeasurePolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        rowOrColumnPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun rowPolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        rowOrColumnPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun rememberBoxMeasurePolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        rowOrColumnPolicy(arrangement, alignment, composer, changed)
}
