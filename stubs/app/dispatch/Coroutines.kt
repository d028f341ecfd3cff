// Stand-in for the invented name app.dispatch.Coroutines: kotlinx.coroutines' setupTimeout (private to the
// library), withTimeout's start of its block under a TimeoutCoroutine. A plain stand-in through the public
// withTimeout: it serves only library case 0 of app/ui/ActionCoroutine.kt (material3's tooltip show), which the app
// never runs.
package app.dispatch

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

object Coroutines {
    /** setupTimeout(coroutine, block): the block's result, or COROUTINE_SUSPENDED and the continuation resumed later. */
    @JvmStatic
    fun startTimeout(timeout: TimeoutTask, block: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val body = block as suspend CoroutineScope.() -> Any?
        val run: suspend () -> Any? = { withTimeout(timeout.time, body) }
        return run.startCoroutineUninterceptedOrReturn(timeout.completion)
    }
}
