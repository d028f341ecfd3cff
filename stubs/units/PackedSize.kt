// Stand-in for the invented name units.PackedSize in Java callers: the boxing of androidx.compose.ui.unit.IntSize (a
// value class over a packed Long; box-impl, which `new PackedSize(v)` stood for), handing on to the real one. The
// callers name the type itself as IntSize.
package units

import androidx.compose.ui.unit.IntSize

object PackedSize {
    /** IntSize.box-impl(packed): the boxed real IntSize (width in the high 32 bits, height in the low 32 bits). */
    @JvmStatic fun box(packed: Long): Any = IntSize((packed shr 32).toInt(), packed.toInt())
}
