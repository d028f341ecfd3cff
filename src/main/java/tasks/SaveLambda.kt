package tasks

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.saveable.SaverScope

/** Saves a swipe state as its current value; [kind] tells merged call sites apart. */
class SaveLambda(private val kind: Int) : (SaverScope, SwipeToDismissBoxState) -> Any {
    override fun invoke(scope: SaverScope, state: SwipeToDismissBoxState): Any = state.currentValue
}
