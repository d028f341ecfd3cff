// Stand-in for the invented name app.layout.ColumnLayout: foundation-layout's columnMeasurePolicy (measurePolicy), each handing on to the real one (through layout.rowOrColumnPolicy).
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasurePolicy

object ColumnLayout {
    @JvmStatic fun measurePolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
        layout.rowOrColumnPolicy(arrangement, alignment, composer, changed)
}
