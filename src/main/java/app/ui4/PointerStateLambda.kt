package app.ui4

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.ui3.AvatarImage

/** A pinch on a zoomed picture (kind 2, app.ui3.PointerEventLambda's other kind): zooms it 1 to 8 times and moves it inside its frame of [size]. */
class PointerStateLambda(
    private val zoom: MutableFloatState,
    private val offset: MutableState<*>,
    private val size: MutableState<*>,
    private val kind: Int,
) : (Offset, Offset, Float, Float) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(centroid: Offset, pan: Offset, gesture: Float, rotation: Float) {
        val offset = offset as MutableState<Offset>
        zoom.floatValue = (zoom.floatValue * gesture).coerceIn(1f, 8f)
        offset.value = AvatarImage.clampOffset(size as MutableState<IntSize>, offset.value + pan, zoom.floatValue)
    }
}
