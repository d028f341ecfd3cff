package app.ui4

import androidx.compose.foundation.lazy.LazyListState
import k1.f

/** Brings the list back to its first item. */
internal class RepoLoadLambda(
    private val listState: LazyListState,
) : suspend () -> Unit {
    /**
     * Runs as a suspend call because listState.f suspends; both arguments are zero.
     */
    override suspend fun invoke() {
        listState.f(0, 0)
    }
}
