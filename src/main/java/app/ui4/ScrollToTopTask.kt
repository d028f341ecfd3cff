package app.ui4

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation

/** Scrolls the list back to its first item; [kind] tells merged call sites apart. */
class ScrollToTopTask(
    private val listState: LazyListState,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() = listState.animateScrollToItem(0)
}
