// Stand-in for the invented name layout.LayoutKt: statics of androidx.compose.foundation.layout PaddingKt, SpacerKt
// and FlowLayoutKt (padding and its $default forms, Spacer, FlowRow), each handing on to the real one (through
// i1.d_2, whose masks they share).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Gathers padding, Spacer and FlowRow entry points under several names, several of them sharing
 * one target. Each method only forwards its arguments to i1.d_2, and the three-argument
 * paddingSymmetric passes a mask of 0.
 */
object LayoutKt {
    @JvmStatic fun padding(m: Modifier, all: Number): Modifier = i1.d_2.y(m, all)
    @JvmStatic fun padding(m: Modifier, padding: PaddingValues): Modifier = i1.d_2.x(m, padding)
    @JvmStatic fun padding(m: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        i1.d_2.C(m, start, top, end, bottom, mask)
    @JvmStatic fun C(m: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        i1.d_2.C(m, start, top, end, bottom, mask)
    @JvmStatic fun paddingDefault(m: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        i1.d_2.C(m, start, top, end, bottom, mask)
    @JvmStatic fun paddingFromEdges(m: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        i1.d_2.C(m, start, top, end, bottom, mask)
    @JvmStatic fun paddingSymmetric(m: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        i1.d_2.A(m, horizontal, vertical, mask)
    @JvmStatic fun paddingSymmetric(m: Modifier, horizontal: Number, vertical: Number): Modifier =
        i1.d_2.A(m, horizontal, vertical, 0)
    @JvmStatic fun padding(m: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        i1.d_2.A(m, horizontal, vertical, mask)
    @JvmStatic fun h(composer: Composer, m: Modifier) = i1.d_2.h(composer, m)
    @JvmStatic fun spacer(composer: Composer, m: Modifier) = i1.d_2.h(composer, m)
    @JvmStatic fun flowRow(
        modifier: Modifier?, horizontal: Arrangement.Horizontal?, vertical: Arrangement.Vertical?,
        itemAlignment: Alignment.Vertical?, maxItemsInEachRow: Int, maxLines: Int, content: Function3<*, *, *, *>,
        composer: Composer, changed: Int, default: Int,
    ) = i1.d_2.b(modifier, horizontal, vertical, itemAlignment, maxItemsInEachRow, maxLines, content, composer, changed, default)
}
