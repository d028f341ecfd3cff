package suspendtasks

import androidx.compose.material3.SwipeToDismissBoxState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** Kind 21: puts a swiped row back in place (its swipe state reset), in compiled form for the launcher. */
class ResetTasks(
    private val controller: SwipeToDismissBoxState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (suspend { controller.reset() }).startCoroutineUninterceptedOrReturn(completion)
}
