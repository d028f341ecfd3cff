// Stand-in for the invented name layout.LayoutKit: Modifier.padding(horizontal, vertical) and Spacer, each handing
// on to the real one (through i1.d_2).
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LayoutKit {
    @JvmStatic fun padding(m: Modifier, horizontal: Number, vertical: Number): Modifier = i1.d_2.z(m, horizontal, vertical)
    @JvmStatic fun spacer(composer: Composer, m: Modifier) = i1.d_2.h(composer, m)
}
