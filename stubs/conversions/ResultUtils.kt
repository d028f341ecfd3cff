// Stand-in for the invented name conversions.ResultUtils: androidx.compose.ui.unit's IntSize.toSize() (IntSizeKt),
// handing on to the real one; Java holds both values packed.
package conversions

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

object ResultUtils {
    /** IntSize.toSize(), from and to the packed values (width in the high 32 bits). */
    @JvmStatic fun toDensityValue(packed: Long): Long {
        val size: Size = IntSize((packed shr 32).toInt(), packed.toInt()).toSize()
        return (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
