// Stand-in for R8's names of androidx.compose.foundation.layout types used from Kotlin (package i1), and the
// RowScope member R8 left as a(m, fill) (weight 1f constant-folded).
package i1

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

typealias v_2 = androidx.compose.ui.layout.MeasurePolicy
typealias y1_2 = androidx.compose.ui.layout.MeasurePolicy
typealias o1_2 = androidx.compose.foundation.layout.PaddingValues
typealias z1_2 = RowScope
typealias r_2 = androidx.compose.foundation.layout.BoxScope
typealias m2_2 = androidx.compose.foundation.layout.WindowInsets
typealias b_2 = androidx.compose.foundation.layout.WindowInsets
typealias e_2 = androidx.compose.foundation.layout.Arrangement.Vertical
typealias f_2 = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical
typealias h_2 = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical

/** RowScope.weight(m, 1f, fill) (R8's a(m, fill)). */
fun RowScope.a(m: Modifier, fill: Boolean): Modifier = with(this) { m.weight(1f, fill) }
