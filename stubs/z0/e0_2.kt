// Stand-in for R8's name z0.e0_2: the lambda class of androidx.compose.animation's slideInHorizontally (kind 1) and
// slideOutHorizontally (kind 2), { size -> IntOffset(offsetX(size.width), 0) }, as the library writes it.
package z0

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

class e0_2(@JvmField val kind: Int, @JvmField val offsetX: Function1<*, *>) : (IntSize) -> IntOffset {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(size: IntSize): IntOffset = IntOffset((offsetX as (Int) -> Int)(size.width), 0)
}
