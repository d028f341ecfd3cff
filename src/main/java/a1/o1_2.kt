package a1

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The drag handler of the app's step slider (PointerGestureHandler, kinds other than 0; the drag twin of
 * app.ui3.SliderIndexCallback's tap): as the finger moves, the step under it, within 0 to [steps] - 1, goes to
 * [onStep].
 */
class o1_2(
    private val steps: Int,
    private val onStep: (Any?) -> Any?,
    private val scope: PointerInputScope,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, drag: Float) {
        // With zero steps nothing is reported, which also prevents dividing by zero.
        if (steps > 0) {
            val index = (change.position.x / (scope.size.width.toFloat() / steps)).toInt()
            onStep(index.coerceIn(0, steps - 1))
        }
    }
}
