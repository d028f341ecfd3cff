// Stand-in for the invented name numbers.Strings: kotlin.math's roundToInt (MathKt), handing on to the real one.
package numbers

import kotlin.math.roundToInt

object Strings {
    /** Float.roundToInt() */
    @JvmStatic fun roundToInt(value: Float): Int = value.roundToInt()
}
