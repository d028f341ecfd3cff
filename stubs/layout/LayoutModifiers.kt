// Stand-in for the invented name layout.LayoutModifiers: the foundation-layout members the Kotlin callers use
// (paddingWithDefaults = padding$default(start, top, end, bottom, mask), spacer = Spacer), each handing on to the
// real one (through i1.d_2), and then = Modifier.then for VerificationContentLambda. Its other members (observe;
// BACK_STACK_MODIFIER and OUTER_MODIFIER, see below) are not identified yet.
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LayoutModifiers {
    @JvmStatic fun paddingWithDefaults(m: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        i1.d_2.C(m, start, top, end, bottom, mask)
    @JvmStatic fun spacer(composer: Composer, m: Modifier) = i1.d_2.h(composer, m)
    /** Modifier.then. */
    @JvmStatic fun then(m: Modifier, other: Modifier): Modifier = m.then(other)
    /**
     * The two modifier constants of VerificationContentLambda case 2 (which nothing constructs): not
     * identified, so each is the empty Modifier and the chain is just the caller's modifier.
     */
    @JvmField val BACK_STACK_MODIFIER: Modifier = Modifier
    @JvmField val OUTER_MODIFIER: Modifier = Modifier
}
