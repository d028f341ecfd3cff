package app.ui3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

/** A double tap on a zoomed picture (kind 1, PointerEventLambda kind 0): [zoom] goes to 2.5 or back to 1, [offset] back to the middle. */
class GraphicsLayerScale(private val zoom: MutableFloatState, private val offset: MutableState<*>, private val kind: Int) : (Offset) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(position: Offset) {
        zoom.floatValue = if (zoom.floatValue > 1.05f) 1f else 2.5f
        (offset as MutableState<Offset>).value = Offset.Zero
    }
}
