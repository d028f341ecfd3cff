// Stand-in for the invented name layout.RowPolicies: foundation-layout's column/row measure policies (columnMeasurePolicy /
// rowMeasurePolicy, by the alignment's kind) under the names the code uses, each handing on to the real one.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

object RowPolicies {
    @JvmStatic fun of(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        rowOrColumnPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun measurePolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        rowOrColumnPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun columnMeasurePolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        rowOrColumnPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun rowMeasurePolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        rowOrColumnPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun row(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        rowOrColumnPolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun column(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        rowOrColumnPolicy(arrangement, alignment, composer, changed)
}
