// Stand-in for the invented name layout.Paddings: statics of androidx.compose.foundation.layout PaddingKt, SpacerKt
// and WindowInsetsPadding (padding forms, PaddingValues, Spacer, consumeWindowInsets, imePadding as safeInsets),
// each handing on to the real one (through i1.d_2, whose masks they share).
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Paddings {
    @JvmField val safeInsets: Function1<Modifier, Modifier> = i1.d_2.f
    @JvmStatic fun paddingAll(m: Modifier, all: Number): Modifier = i1.d_2.y(m, all)
    @JvmStatic fun paddingHv(m: Modifier, horizontal: Number, vertical: Number): Modifier = i1.d_2.z(m, horizontal, vertical)
    @JvmStatic fun paddingSymmetric(m: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        i1.d_2.A(m, horizontal, vertical, mask)
    @JvmStatic fun paddingEach(m: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        i1.d_2.C(m, start, top, end, bottom, mask)
    @JvmStatic fun paddingValues(m: Modifier, padding: PaddingValues): Modifier = i1.d_2.x(m, padding)
    @JvmStatic fun valuesOf(start: Number, top: Number, end: Number, bottom: Number, mask: Int): PaddingValues =
        i1.d_2.g(start, top, end, bottom, mask)
    @JvmStatic fun consumeInsets(m: Modifier, padding: PaddingValues): Modifier = i1.d_2.o(m, padding)
    @JvmStatic fun insetsPadding(m: Modifier, insets: Function1<Modifier, Modifier>): Modifier = i1.d_2.I(m, insets)
    @JvmStatic fun spacer(composer: Composer, m: Modifier) = i1.d_2.h(composer, m)
}
