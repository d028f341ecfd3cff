// Stand-in for the invented name app.ui2.DecayFunction: foundation's MouseWheelScrollingLogic (androidx.compose
// .foundation.gestures), whose channel of wheel deltas, velocity tracker and sumOrNull the library keeps private.
// A plain stand-in with the members called: library case 9 of app/ui/screens/SuspendTask.kt hands the channel on to a
// new coroutine scope, and library case 1 of com/pelbevex/ui/ContentBuilder.kt (the wheel animation's
// "next delta" check) reads the channel (as pointerInput), the tracker and nextSample; the app runs neither.
package app.ui2

abstract class DecayFunction {
    abstract val channel: Any?

    /** The same private channel of wheel deltas, under the name ContentBuilder's case 1 reads it by. */
    val pointerInput: Any? get() = channel

    /** velocityTracker (MouseWheelVelocityTracker: one VelocityTracker1D per axis). */
    abstract val trackers: WheelTrackers

    companion object {
        /** sumOrNull(channel): every delta waiting in the channel, merged, or null when none waits. */
        @JvmStatic
        fun nextSample(channel: Any?): PointerSample? {
            @Suppress("UNCHECKED_CAST")
            val deltas = channel as? kotlinx.coroutines.channels.Channel<PointerSample> ?: return null
            return generateSequence { deltas.tryReceive().getOrNull() }.reduceOrNull { sum, next -> sum.merge(next) }
        }
    }
}
