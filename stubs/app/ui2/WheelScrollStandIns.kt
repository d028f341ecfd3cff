// Stand-ins for invented names in package app.ui2 that library case 1 of com/pelbevex/ui/ContentBuilder.kt (foundation's
// MouseWheelScrollingLogic animation check: take the waiting wheel deltas, track their velocity, merge them into the
// target and re-project it) reads, for members and classes foundation keeps private. Plain stand-ins: they serve
// only that library case, which the app never runs.
package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.util.VelocityTracker1D

/** MouseWheelScrollingLogic.MouseWheelScrollDelta (private): value (an Offset, packed x in the high 32 bits) as
 *  position, timeMillis as time. */
class PointerSample(val position: Long, val time: Long) {
    /** plus(other): the offsets added, the later time kept. */
    fun merge(other: PointerSample): PointerSample =
        PointerSample((Offset(position) + Offset(other.position)).packedValue, maxOf(time, other.time))
}

/** MouseWheelVelocityTracker (private to foundation): one VelocityTracker1D per axis. */
class WheelTrackers {
    val xTracker: VelocityTracker1D = VelocityTracker1D(isDataDifferential = true)
    val yTracker: VelocityTracker1D = VelocityTracker1D(isDataDifferential = true)
}

/** MouseWheelScrollable.kt's private isLowScrollingDelta. */
object FloatChecks {
    @JvmStatic
    fun isNearZero(delta: Float): Boolean = delta.isNaN() || kotlin.math.abs(delta) < 0.5f
}

/** foundation's ScrollingLogic (internal to foundation): the two members the wheel animation check calls. */
abstract class ColumnActions {
    /** reverseIfNeeded(offset), the offset packed (x in the high 32 bits). */
    abstract fun project(offset: Long): Long

    /** toFloat(offset): the offset's component along the scroll orientation. */
    abstract fun applyDirection(offset: Long): Float
}
