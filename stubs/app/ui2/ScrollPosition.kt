// Stand-in for the invented name app.ui2.ScrollPosition: an anchored-drag state of a library (not identified: the
// target and current values kept in snapshot states, the last velocity, the drag scope, the anchors, settle). A plain
// stand-in with the members called: it serves only library case 2 of app/ui/ActionCoroutine.kt, which the app never
// runs.
package app.ui2

import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.scrollBy
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

abstract class ScrollPosition {
    abstract val targetState: Any?
    abstract val currentState: Any?
    abstract val velocityState: Any?
    abstract val dragScope: Any?
    abstract val anchors: DraggableAnchors<Any?>
    abstract val origin: Any?

    abstract fun settle(target: Any?)

    companion object {
        /**
         * ScrollableState.scrollBy(value) with its continuation, as library case 17 of app/ui/screens/SuspendTask.kt
         * (which the app never runs) calls it, handing on to the real one.
         */
        @JvmStatic
        fun scrollBy(state: Any?, value: Float, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
            val run: suspend () -> Any? = {
                (state as androidx.compose.foundation.gestures.ScrollableState).scrollBy(value)
            }
            return run.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
