// Stand-in for the invented name app.ui.ClockFactory: the compose runtime's MonotonicFrameClockKt.getMonotonicFrameClock
// (the frame clock of a coroutine context), with withFrameNanos in its compiled form (continuation passed in) named
// awaitFrame, handing on to the real ones. Its only caller is library case 4 of app/ui/screens/SuspendTask.kt, which
// the app never runs.
package app.ui

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object ClockFactory {
    @JvmStatic
    fun from(context: CoroutineContext): Clock =
        Clock(context[MonotonicFrameClock] ?: error("A MonotonicFrameClock is not available in this CoroutineContext."))

    class Clock(@JvmField val clock: MonotonicFrameClock) {
        fun awaitFrame(onFrame: (Long) -> Any?, continuation: Continuation<Any?>): Any? {
            val run: suspend () -> Any? = { clock.withFrameNanos(onFrame) }
            return run.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
