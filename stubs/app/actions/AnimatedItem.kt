// Stand-in for the invented name app.actions.AnimatedItem: animation-core's InfiniteTransition.TransitionAnimationState
// (an inner class whose fields are internal, and whose transition's refresh flag is private), with what its
// updateValues reads and writes: the start and end values, the animation, the transition it belongs to (host, with
// its refresh flag), finished and startPending. A plain stand-in: it serves only library case 0 of
// app/actions/RepoActionRunner.kt (animateFloat's side effect), which the app never runs.
package app.actions

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class AnimatedItem(
    @JvmField var startValue: Float?,
    @JvmField var endValue: Float?,
) {
    @JvmField var animation: Any? = null
    @JvmField val host: Host = Host()
    @JvmField var finished: Boolean = false
    @JvmField var startPending: Boolean = false

    /** The infinite transition the state belongs to: refreshNeeded asks it to restart its children. */
    class Host {
        @JvmField val refreshNeeded: MutableState<Boolean> = mutableStateOf(false)
    }
}
