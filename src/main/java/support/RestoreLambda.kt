package support

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue

/** Restores a saved swipe state from its value, with [threshold]; [kind] tells merged call sites apart. */
class RestoreLambda(private val kind: Int, private val threshold: (Float) -> Float) : (Any) -> SwipeToDismissBoxState {
    override fun invoke(saved: Any): SwipeToDismissBoxState = SwipeToDismissBoxState(saved as SwipeToDismissBoxValue, threshold)
}
