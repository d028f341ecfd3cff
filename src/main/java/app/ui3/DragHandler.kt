/*
 * Drag handler that consumes each pointer change and moves positionState by the drag delta,
 * clamping each axis between a computed lower bound and maxX or maxY.
 */
package app.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize

internal class DragHandler(
    val maxX: Float,
    val maxY: Float,
    val offsetState: MutableState<IntSize>,
    val sizeState: MutableState<IntSize>,
    val positionState: MutableState<Offset>
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(p1: PointerInputChange, p2: Offset) {
        p1.consume()
        // The bound works out to maxX + size width - offset width; for example, maxX 0, size 100
        // and offset 300 give -200, so x stays within [-200, 0].
        val maxXBound = -(offsetState.value.width.toFloat() - maxX - sizeState.value.width.toFloat())
        val maxYBound = -(offsetState.value.height.toFloat() - maxY - sizeState.value.height.toFloat())
        positionState.value = Offset(
            x = (positionState.value.x + p2.x).coerceIn(maxXBound, maxX),
            y = (positionState.value.y + p2.y).coerceIn(maxYBound, maxY)
        )
    }
}
