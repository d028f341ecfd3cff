// Stand-in for the invented name app.ui.ClockTarget: a group of library lambdas R8 merged into one class; variant 0
// hands a frame time on to the frame callback it wraps, as library case 4 of app/ui/screens/SuspendTask.kt (which the
// app never runs) passes it to a frame wait.
@file:Suppress("UNCHECKED_CAST")

package app.ui

class ClockTarget(@JvmField val variant: Int, @JvmField val callback: Any?) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = (callback as (Long) -> Any?).invoke(frameTimeNanos)
}
