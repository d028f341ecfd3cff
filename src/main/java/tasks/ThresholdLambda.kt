package tasks

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** A swipe's positional threshold: 56 dp in [density]'s pixels, whatever the distance; [kind] tells merged call sites apart. */
class ThresholdLambda(private val kind: Int, private val density: Density) : (Float) -> Float {
    override fun invoke(distance: Float): Float = with(density) { 56.dp.toPx() }
}
