// Stand-in for the invented name app.ui.CollectorWrapper: material3's SwipeToDismissBoxState, whose anchored drag
// state (dragState; internal in material3) reset() drags back to Settled. A plain stand-in: it serves only library
// case 21 of app/ui/screens/SuspendTask.kt, which the app never runs; dragTo hands on to the real
// AnchoredDraggableState.anchoredDrag(targetValue, dragPriority, block) in R8's form (continuation last).
@file:Suppress("UNCHECKED_CAST")

package app.ui

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

abstract class CollectorWrapper {
    abstract val dragState: DragState

    class DragState(val state: AnchoredDraggableState<Any?>) {
        fun dragTo(targetValue: Any?, dragPriority: MutatePriority, block: Any?, continuation: Continuation<Any?>): Any? {
            val body = block as suspend AnchoredDragScope.(DraggableAnchors<Any?>, Any?) -> Unit
            val run: suspend () -> Any? = { state.anchoredDrag(targetValue, dragPriority, body) }
            return run.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
