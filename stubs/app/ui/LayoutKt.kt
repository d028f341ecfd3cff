// Stand-in for the invented name app.ui.LayoutKt: foundation-layout padding forms and Spacer, each handing on to the real one (through i1.d_2, whose masks they share).
package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues

object LayoutKt {
    @JvmStatic fun spacer(composer: Composer, m: Modifier) = i1.d_2.h(composer, m)
    @JvmStatic fun padding(m: Modifier, padding: PaddingValues): Modifier = i1.d_2.x(m, padding)
    @JvmStatic fun paddingAll(m: Modifier, all: Number): Modifier = i1.d_2.y(m, all)
    @JvmStatic fun paddingSides(m: Modifier, start: Number, top: Number, end: Number, bottom: Number): Modifier =
        i1.d_2.B(m, start, top, end, bottom)
    @JvmStatic fun paddingSidesDefault(m: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        i1.d_2.C(m, start, top, end, bottom, mask)
}
