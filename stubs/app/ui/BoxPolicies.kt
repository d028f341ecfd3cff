// Stand-in for the invented name app.ui.BoxPolicies: foundation-layout's column/row measure policies (rowPolicy: by the alignment's kind), each handing on to the real one (through layout.rowOrColumnPolicy).
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

object BoxPolicies {
    @JvmStatic fun rowPolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        layout.rowOrColumnPolicy(arrangement, alignment, composer, changed)
}
