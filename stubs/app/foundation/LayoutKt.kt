// Stand-in for the invented name app.foundation.LayoutKt: foundation-layout Spacer, padding forms and the window-insets paddings (statusBars, navigationBars, imeInsets for insetsPadding), each handing on to the real one (through i1.d_2, whose masks they share).
package app.foundation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LayoutKt {
    @JvmStatic fun Spacer(composer: Composer, m: Modifier) = i1.d_2.h(composer, m)
    @JvmField val statusBars: Function1<Modifier, Modifier> = i1.d_2.e
    @JvmField val imeInsets: Function1<Modifier, Modifier> = i1.d_2.f
    @JvmField val navigationBars: Function1<Modifier, Modifier> = i1.d_2.g
    @JvmStatic fun insetsPadding(m: Modifier, insets: Function1<Modifier, Modifier>): Modifier = i1.d_2.I(m, insets)
    @JvmStatic fun paddingAll(m: Modifier, all: Number): Modifier = i1.d_2.y(m, all)
    @JvmStatic fun paddingSymmetric(m: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier = i1.d_2.A(m, horizontal, vertical, mask)
    @JvmStatic fun padding(m: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        i1.d_2.C(m, start, top, end, bottom, mask)
}
