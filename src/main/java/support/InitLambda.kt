package support

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue

/** Makes a swipe state at [initialValue] with [threshold]; [kind] tells merged call sites apart. */
class InitLambda(
    private val kind: Int,
    private val initialValue: SwipeToDismissBoxValue,
    private val threshold: (Float) -> Float,
) : () -> SwipeToDismissBoxState {
    override fun invoke(): SwipeToDismissBoxState = SwipeToDismissBoxState(initialValue, threshold)
}
