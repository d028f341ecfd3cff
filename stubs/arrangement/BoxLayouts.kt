// Stand-in for the invented name arrangement.BoxLayouts: foundation-layout's column/row measure policies (measurePolicy: by the alignment's kind), each handing on to the real one (through layout.rowOrColumnPolicy).
package arrangement

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

object BoxLayouts {
    @JvmStatic fun measurePolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        layout.rowOrColumnPolicy(arrangement, alignment, composer, changed)
}
