// Stand-in for no library class: the one helper through which the invented policy facades (layout.*, app.*.
// BoxPolicies, ...) hand on to foundation-layout's column/row measure policies. Their names don't match their
// contents, so the alignment's kind decides: a vertical alignment means a Row, otherwise a Column. Where another
// stub hands over an Alignment for the arrangement (or a 2D alignment), its bias picks the matching value.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.layout.MeasurePolicy

private fun bias(a: Any, vertical: Boolean): Float = when (a) {
    is BiasAlignment -> if (vertical) a.verticalBias else a.horizontalBias
    is BiasAlignment.Vertical -> a.bias
    is BiasAlignment.Horizontal -> a.bias
    else -> -1f
}

internal fun rowOrColumnPolicy(arrangement: Any, alignment: Any, composer: Composer, changed: Int): MeasurePolicy =
    if (alignment is Alignment.Vertical) {
        val arr = arrangement as? Arrangement.Horizontal ?: when (bias(arrangement, false)) {
            0f -> Arrangement.Center
            1f -> Arrangement.End
            else -> Arrangement.Start
        }
        i1.x1_2.a(arr, alignment, composer, changed)
    } else {
        val arr = arrangement as? Arrangement.Vertical ?: when (bias(arrangement, true)) {
            0f -> Arrangement.Center
            1f -> Arrangement.Bottom
            else -> Arrangement.Top
        }
        val align = alignment as? Alignment.Horizontal ?: BiasAlignment.Horizontal(bias(alignment, false))
        i1.u_2.a(arr, align, composer, changed)
    }
