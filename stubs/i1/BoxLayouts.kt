// Stand-in for the invented name i1.BoxLayouts: foundation-layout's column/row measure policies (box: by the alignment's kind), each handing on to the real one (through layout.rowOrColumnPolicy).
package i1

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

object BoxLayouts {
    @JvmStatic fun box(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        layout.rowOrColumnPolicy(arrangement, alignment, composer, changed)
}
