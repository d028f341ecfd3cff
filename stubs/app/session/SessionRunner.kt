// Stand-in for the invented name app.session.SessionRunner: glance's private TimerScope.runSession(context, session,
// timeouts, effectJob) in SessionWorker.kt. A plain stand-in through the library's Session.runSession(context),
// without the worker's timer: it serves only library case 3 of app/ui/ActionCoroutine.kt (SessionWorker.doWork),
// which the app never runs. Session and TimeoutOptions are internal to the library, hence the suppressed checks.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER")

package app.session

import android.content.Context
import androidx.glance.session.Session
import androidx.glance.session.runSession
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

object SessionRunner {
    /** runSession in compiled form: Unit, or COROUTINE_SUSPENDED and [continuation] resumed later. */
    @JvmStatic
    fun runSession(
        scope: Any?,
        context: Context,
        session: Any?,
        timeouts: Any?,
        effectJob: () -> Job?,
        continuation: Continuation<Any?>,
    ): Any? {
        val run: suspend () -> Any? = { (session as Session).runSession(context) }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }
}
