// Stand-in for the invented name app.sync.ClickableModifiers: statics of androidx.compose.foundation (Modifier.background,
// rememberScrollState, the scroll(state, isScrollable, isVertical) behind verticalScroll), each handing on to the real one
// through c1.p_2, the R8 name of the same merged class.
// Used by app/ui4/LoginFlowKt.java.
package app.sync

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object ClickableModifiers {
    /** Modifier.background(color, shape). */
    @JvmStatic fun background(m: Modifier, color: Long, shape: Shape): Modifier = c1.p_2.g(m, color, shape)

    /** The same, for Kotlin callers that pass the palette's Color. */
    @JvmStatic fun background(m: Modifier, color: androidx.compose.ui.graphics.Color, shape: Shape): Modifier = c1.p_2.g(m, color, shape)

    /** rememberScrollState() (initial 0). */
    @JvmStatic fun rememberScrollState(composer: Composer): ScrollState = c1.p_2.t(composer)

    /** scroll(state, isScrollable, isVertical): verticalScroll when [vertical]. */
    @JvmStatic fun verticalScroll(m: Modifier, state: ScrollState, enabled: Boolean, vertical: Boolean): Modifier =
        c1.p_2.u(m, state, enabled, vertical)
}
