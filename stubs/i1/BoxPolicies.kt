// Stand-in for the invented name i1.BoxPolicies: foundation-layout's column/row measure policies (policy: by the alignment's kind), each handing on to the real one (through layout.rowOrColumnPolicy).
package i1

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

object BoxPolicies {
    @JvmStatic fun policy(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        layout.rowOrColumnPolicy(arrangement, alignment, composer, changed)
}
