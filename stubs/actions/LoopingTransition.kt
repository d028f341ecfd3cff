// Stand-in for the invented name actions.LoopingTransition: animation-core's InfiniteTransition, whose frame loop reads
// fields the library keeps internal or private (startTimeNanos, the vector of animation states, the running flag).
// A plain stand-in: it serves only library case 0 of actions/ToggleFavoriteAction.kt, which the app never runs.
package actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class LoopingTransition {
    @JvmField var startTimeNanos: Long = Long.MIN_VALUE
    @JvmField val animations: Animations = Animations(arrayOfNulls(0), 0)
    @JvmField val running: MutableState<Boolean> = mutableStateOf(false)

    /** The transition's animation states (a MutableVector in the library): [content] holds [size] of them. */
    class Animations(@JvmField val content: Array<Any?>, @JvmField val size: Int)
}
