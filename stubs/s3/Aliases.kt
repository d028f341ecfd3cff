// Stand-in for invented names in package s3 (R8's package of androidx.compose.ui.input.pointer.util) as used from
// Kotlin: typealiases of the real types, and the invented members as extensions handing on to the real ones.
package s3

import androidx.compose.ui.input.pointer.util.VelocityTracker1D

/** VelocityTracker1D (one axis of a VelocityTracker), under the invented name AxisTracker. */
typealias AxisTracker = VelocityTracker1D

/** VelocityTracker1D.addDataPoint(timeMillis, dataPoint), arguments in the caller's order. */
fun VelocityTracker1D.addPoint(dataPoint: Float, timeMillis: Long) = addDataPoint(timeMillis, dataPoint)
