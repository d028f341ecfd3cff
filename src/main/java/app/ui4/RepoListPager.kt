package app.ui4

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * A GitHub list's repositories paged by cursor, as RepoPageLoadContinuation applies a page to it: the items (at most
 * 5000, told apart by [keyOf]), the list's total, the next page's cursor, the newest request ([generation]) and the
 * load's state.
 */
internal class RepoListPager(val keyOf: (Any) -> Any) {
    val items = mutableStateOf(emptyList<Any>())
    val totalCount = mutableIntStateOf(0)
    var nextCursor: String? = null
    val hasNextPage = mutableStateOf(false)
    val truncated = mutableStateOf(false)
    val loaded = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)
    var generation = 0
    var isLoading = false

    /** More pages remain after the ones held. */
    fun canLoadMore(): Boolean = nextCursor != null
}
