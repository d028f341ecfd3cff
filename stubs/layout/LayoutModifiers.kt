// Stand-in for the invented name layout.LayoutModifiers: the foundation-layout members the Kotlin callers use
// (paddingWithDefaults = padding$default(start, top, end, bottom, mask), spacer = Spacer), each handing on to the
// real one (through i1.d_2). Its other members (observe, then, BACK_STACK_MODIFIER, OUTER_MODIFIER) are not
// identified yet.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LayoutModifiers {
    @JvmStatic fun paddingWithDefaults(m: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        i1.d_2.C(m, start, top, end, bottom, mask)
    @JvmStatic fun spacer(composer: Composer, m: Modifier) = i1.d_2.h(composer, m)
}
