// Stand-in for the invented name app.ui.Arrangement: foundation-layout's column/row measure policies (columnPolicy: by the alignment's kind), each handing on to the real one (through layout.rowOrColumnPolicy).
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

object Arrangement {
    @JvmStatic fun columnPolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        layout.rowOrColumnPolicy(arrangement, alignment, composer, changed)
}
