// Stand-in for R8's names in package xc (kotlinx.coroutines): typealiases to the real types and extensions named as
// R8 left the members, each handing on to the real member. Statics are in a0_2.kt and k0_2.kt.
package xc

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job

/** kotlinx.coroutines.CoroutineScope */
typealias y_2 = kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines.StandaloneCoroutine, declared as the Job that launch returns */
typealias o1_2 = Job

/** kotlinx.coroutines.JobSupport, declared as Job */
typealias h1_2 = Job

/** kotlinx.coroutines.CancellableContinuationImpl, declared as CancellableContinuation */
typealias k_2 = CancellableContinuation<Any?>

/** kotlinx.coroutines.CoroutineDispatcher */
typealias u_2 = kotlinx.coroutines.CoroutineDispatcher

/** kotlinx.coroutines.CoroutineExceptionHandler */
typealias w_2 = kotlinx.coroutines.CoroutineExceptionHandler

/** Job.cancel(cause) */
fun Job.e(cause: java.util.concurrent.CancellationException?) = cancel(cause)
