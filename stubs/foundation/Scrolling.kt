// Stand-in for the invented name foundation.Scrolling: statics of androidx.compose.foundation.ScrollKt
// (rememberScrollState, the scroll(state, isScrollable, isVertical) behind verticalScroll), each handing on to the
// real one through c1.p_2.
package foundation

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Scrolling {
    /** rememberScrollState() (initial 0). */
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = c1.p_2.t(composer)

    /** scroll(state, isScrollable, isVertical): verticalScroll when [vertical]. */
    @JvmStatic fun verticalScroll(m: Modifier, state: ScrollState, enabled: Boolean, vertical: Boolean): Modifier =
        c1.p_2.u(m, state, enabled, vertical)
}
