// Stand-in for the invented name app.layout.Spacers: foundation-layout Spacer, each handing on to the real one (through i1.d_2).
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Spacers {
    @JvmStatic fun spacer(composer: Composer, m: Modifier) = i1.d_2.h(composer, m)
}
