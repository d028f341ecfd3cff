// Stand-in for the invented name geometry.OffsetMath: statics of androidx.compose.ui.geometry.Offset (times, and
// copy with R8's default mask: bit 1 keeps x, bit 2 keeps y), each handing on to the real one.
package geometry

import androidx.compose.ui.geometry.Offset

object OffsetMath {
    /** offset * factor */
    @JvmStatic
    fun times(factor: Float, offset: Offset): Offset = offset.times(factor)

    /** offset.copy(...) with the given value in the parameter the mask doesn't default. */
    @JvmStatic
    fun copyWith(offset: Offset, value: Float, mask: Int): Offset =
        if (mask and 1 != 0) offset.copy(y = value) else offset.copy(x = value)
}
