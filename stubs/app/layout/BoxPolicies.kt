// Stand-in for the invented name app.layout.BoxPolicies: foundation-layout's column/row measure policies (boxMeasurePolicy: by the alignment's kind), each handing on to the real one (through layout.rowOrColumnPolicy).
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

object BoxPolicies {
    @JvmStatic fun boxMeasurePolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        layout.rowOrColumnPolicy(arrangement, alignment, composer, changed)
}
