// Stand-in for R8's name xc.a0_2: statics of kotlinx.coroutines (BuildersKt.launch/withContext,
// CoroutineScopeKt.coroutineScope/CoroutineScope, JobKt.ensureActive, SupervisorKt.SupervisorJob) that R8 merged
// into one class, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST")

package xc

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object a0_2 {
    /**
     * BuildersKt.launch$default(scope, context, start, block, mask): R8 dropped the start argument. Mask bit 1 set
     * means start was defaulted (CoroutineStart.DEFAULT); where it is clear, the caller passed a start of its own,
     * which in the library code that calls it so is CoroutineStart.UNDISPATCHED.
     */
    @JvmStatic
    fun u(scope: CoroutineScope, context: CoroutineContext?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED,
            block as suspend CoroutineScope.() -> Unit,
        )

    /** BuildersKt.withContext(context, block) */
    @JvmStatic
    @JvmName("D")
    suspend fun <T> D(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T = withContext(context, block)

    /** BuildersKt.withContext(context, block), block given as a compiled suspend lambda object */
    @JvmStatic
    @JvmName("DFunction")
    suspend fun D(context: CoroutineContext, block: Function2<*, *, *>): Any? =
        withContext(context, block as suspend CoroutineScope.() -> Any?)

    /** CoroutineScopeKt.coroutineScope(block) */
    @JvmStatic
    suspend fun i(block: Function2<*, *, *>): Any? = coroutineScope(block as suspend CoroutineScope.() -> Any?)

    /** JobKt.ensureActive(context) */
    @JvmStatic
    fun k(context: CoroutineContext) = context.ensureActive()

    /** CoroutineScopeKt.CoroutineScope(context) */
    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** SupervisorKt.SupervisorJob(null) */
    @JvmStatic
    fun d(): CompletableJob = SupervisorJob()
}
