package app.dispatch

import androidx.compose.runtime.Composable
import app.nav.PagedSource
import app.nav.PagerPage
import com.pelbevex.data.SearchResult

/** The page size the search screen's sources ask for: GitHub's search page of 30 hits. */
private const val PER_PAGE = 30

/**
 * The [PagedSource] of a search (runPagedSearch, retained under [key]) whose pages are the lists [load] gives
 * for a page number and the page size.
 */
@Composable
fun <T> rememberPagedSource(key: String, load: suspend (page: Int, perPage: Int) -> List<T>): PagedSource<T> =
    runPagedSearch(key, PER_PAGE, null) { page -> PagerPage(load(page, PER_PAGE)) }

/** As above, for a [loadPage] that answers with the whole search result; its items make the page. */
@Composable
@JvmName("rememberSearchPagedSource")
fun <T> rememberPagedSource(key: String, loadPage: suspend (page: Int, perPage: Int) -> SearchResult<T>): PagedSource<T> =
    runPagedSearch(key, PER_PAGE, null) { page -> PagerPage(loadPage(page, PER_PAGE).items) }
