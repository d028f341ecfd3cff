package support

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A finished swipe of a notification row: start-to-end runs [onSwipeRight], end-to-start
 * [onSwipeLeft]; the row then slides back, since the action decides whether it leaves the list.
 */
class SwipeConfirm(
    private val onSwipeRight: () -> Unit,
    private val onSwipeLeft: () -> Unit,
    private val scope: CoroutineScope,
    private val state: SwipeToDismissBoxState,
) : (SwipeToDismissBoxValue) -> Unit {
    override fun invoke(value: SwipeToDismissBoxValue) {
        when (value) {
            SwipeToDismissBoxValue.StartToEnd -> onSwipeRight()
            SwipeToDismissBoxValue.EndToStart -> onSwipeLeft()
            SwipeToDismissBoxValue.Settled -> return
        }
        scope.launch { state.reset() }
    }
}
