package app.dispatch

import androidx.compose.runtime.Composable
import app.nav.PagedSource
import app.nav.PagerPage
import app.nav.retain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/** GitHub's page size of a search when the caller gives none. */
private const val SEARCH_PAGE_SIZE = 30

/**
 * The [PagedSource] of a search's pages, retained under [key] for the current screen: pages come
 * from [fetch] (and [prefetch] on refresh, when given) in a scope that ends with the screen. A
 * [pageSize] of 0 or less means GitHub's search page of 30 hits.
 */
@Composable
fun <T> runPagedSearch(
    key: String,
    pageSize: Int,
    prefetch: (suspend (Int) -> PagerPage<T>)?,
    fetch: suspend (Int) -> PagerPage<T>,
): PagedSource<T> =
    retain(key) {
        PagedSource(
            CoroutineScope(Job(job) + Dispatchers.Main.immediate),
            if (pageSize <= 0) SEARCH_PAGE_SIZE else pageSize,
            prefetch,
            fetch,
        )
    }
