package c2

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * R8's merged lambda group c2.w_2 (the app's own code), with the one member the tree builds: id 19, a chart's
 * horizontal drag (ReviewPointerHandler's second gesture). The column under the finger, of [items] sharing the
 * width of [scope], goes into [selected], as a tap's does (ActionCallback kind 1); a drag past an edge keeps the
 * first or last column.
 */
class w_2(
    private val scope: PointerInputScope,
    private val items: List<*>,
    private val selected: MutableIntState,
    private val id: Int,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        val column = scope.size.width.toFloat() / items.size
        selected.intValue = (change.position.x / column).toInt().coerceIn(0, items.lastIndex)
    }
}
