package app.ui

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.ui3.ValueBubble

/**
 * The drag handler of a chart with [count] points (DragGestureHandler2, the drag twin of MeasuredSizeCallback's tap):
 * as the finger moves, the point nearest to it along the width, from [offsetPx] to the right edge, goes to [onIndex].
 */
class x7_2(
    private val count: Int,
    private val onIndex: (Any?) -> Any?,
    private val offsetPx: Float,
    private val scope: PointerInputScope,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, drag: Float) {
        // With no points there is no index to report.
        if (count > 0) {
            onIndex(ValueBubble.nearestIndex(change.position.x, offsetPx, scope.size.width.toFloat(), count))
        }
    }
}
