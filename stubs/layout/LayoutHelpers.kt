// Stand-in for the invented name layout.LayoutHelpers: Modifier.padding(paddingValues), padding(horizontal,
// vertical), PaddingValues$default and Spacer, each handing on to the real one (through i1.d_2).
package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LayoutHelpers {
    @JvmStatic fun padding(m: Modifier, padding: PaddingValues): Modifier = i1.d_2.x(m, padding)
    @JvmStatic fun symmetricPadding(m: Modifier, horizontal: Number, vertical: Number): Modifier =
        i1.d_2.z(m, horizontal, vertical)
    @JvmStatic fun paddingValues(start: Number, top: Number, end: Number, bottom: Number, mask: Int): PaddingValues =
        i1.d_2.g(start, top, end, bottom, mask)
    @JvmStatic fun spacer(composer: Composer, m: Modifier) = i1.d_2.h(composer, m)
}
