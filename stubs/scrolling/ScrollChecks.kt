// Stand-in for the invented name scrolling.ScrollChecks: foundation's private Float.isNegligible() of its scroll
// animations (less than half a pixel). A plain stand-in: it serves only library case 4 of
// actions/ToggleFavoriteAction.kt, which the app never runs.
package scrolling

import kotlin.math.abs

object ScrollChecks {
    @JvmStatic
    fun isNegligible(value: Float): Boolean = abs(value) < 0.5f
}
