// Stand-in for the invented name coroutines.Coroutines: kotlinx.coroutines launch$default (R8 dropped the start
// argument) and coroutineScope, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST")

package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

object Coroutines {
    /** [block] is a suspend function of the scope (a Function2 with the continuation at run time). */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any, mask: Int): Job =
        xc.a0_2.u(scope, context, block as Function2<*, *, *>, mask)

    @JvmStatic suspend fun coroutineScope(block: Any): Any? =
        kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?)
}
