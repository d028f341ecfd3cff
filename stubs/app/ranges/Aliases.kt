// Stand-in for the invented name app.ranges.FloatRange as its caller calls it: the Float range from 0 to end
// (kotlin.ranges.ClosedFloatingPointRange, 0f..end).
package app.ranges

/** 0f..end */
fun FloatRange(end: Float): ClosedFloatingPointRange<Float> = 0f..end
