package app.ui

import androidx.compose.runtime.State
import app.ui4.PagingState

/**
 * Read inside snapshotFlow: whether [pagingState] should load its next page now. That is when
 * paging is [enabled], [nearEnd] holds true (the list has scrolled to its last rows), and the
 * state is neither loading, failed nor at its end.
 */
class PagingSnapshot(
    private val enabled: Boolean,
    private val pagingState: PagingState,
    private val nearEnd: State<*>,
) : () -> Boolean {
    override fun invoke(): Boolean =
        enabled && nearEnd.value == true && !pagingState.isLoadingMore.value &&
            !pagingState.endReached.value && pagingState.error.value == null
}
