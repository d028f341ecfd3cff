// Stand-in for the invented name pipeline.Pipelines: foundation's private restartable(inputs, block) in
// AnchoredDraggable.kt (runs block with the inputs, restarting it when they change). A plain stand-in that runs
// block once with the current inputs: it serves only library case 1 of app/ui/ActionCoroutine.kt, which the app
// never runs.
package pipeline

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object Pipelines {
    /** restartable in compiled form: Unit, or COROUTINE_SUSPENDED and [continuation] resumed later. */
    @JvmStatic
    fun run(inputs: () -> Any?, block: Any?, continuation: Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend (Any?) -> Any?
        val run: suspend () -> Any? = { body(inputs()) }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }
}
