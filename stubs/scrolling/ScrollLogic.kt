// Stand-in for the invented name scrolling.ScrollLogic: foundation's ScrollingLogic (internal), with the one member a
// scroll animation's frame step calls, dispatchScroll(scope, delta): the amount consumed, handed on to
// ScrollScope.scrollBy. A plain stand-in: it serves only library case 4 of actions/ToggleFavoriteAction.kt, which the
// app never runs.
package scrolling

import androidx.compose.foundation.gestures.ScrollScope

class ScrollLogic {
    fun dispatchScroll(scope: ScrollScope, delta: Float): Float = scope.scrollBy(delta)
}
