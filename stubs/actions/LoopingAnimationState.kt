// Stand-in for the invented name actions.LoopingAnimationState: animation-core's
// InfiniteTransition.TransitionAnimationState (an inner class whose fields are internal), with what the transition's
// frame loop reads and writes: the restart flag, the animation, the value state, finished, the transition it belongs
// to (with its refresh flag) and the play-time offset. A plain stand-in: it serves only library case 0 of
// actions/ToggleFavoriteAction.kt, which the app never runs.
package actions

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class LoopingAnimationState(@JvmField var animation: Animation<Any?, AnimationVector>) {
    @JvmField var restartPending: Boolean = false
    @JvmField val valueState: MutableState<Any?> = mutableStateOf(animation.getValueFromNanos(0L))
    @JvmField var finished: Boolean = false
    @JvmField val transition: Host = Host()
    @JvmField var timeOffset: Long = 0L

    /** The infinite transition: refreshNeeded asks it to restart its children. */
    class Host {
        @JvmField val refreshNeeded: MutableState<Boolean> = mutableStateOf(false)
    }
}
