// Stand-in for the invented name app.ui2.ScrollRunner: the private restartable(inputs, block) of an anchored drag
// (runs block with the inputs, restarting it when they change). A plain stand-in that runs block once with the
// current inputs: it serves only library case 2 of app/ui/ActionCoroutine.kt, which the app never runs.
package app.ui2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object ScrollRunner {
    /** restartable in compiled form: Unit, or COROUTINE_SUSPENDED and [continuation] resumed later. */
    @JvmStatic
    fun collect(inputs: () -> Any?, block: Any?, continuation: Continuation<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend (Any?) -> Any?
        val run: suspend () -> Any? = { body(inputs()) }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }
}
