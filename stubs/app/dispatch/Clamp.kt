// Stand-in for the invented name app.dispatch.clamp (kotlin.ranges.RangesKt.coerceIn, the R8 name ac.n_2.t),
// handing on to the real one.
@file:JvmName("Clamp")

package app.dispatch

/** RangesKt.coerceIn(value, minimumValue, maximumValue) */
fun clamp(value: Int, minimumValue: Int, maximumValue: Int): Int = value.coerceIn(minimumValue, maximumValue)
