/*
 * Coroutine bodies that fetch one page of data and merge it into pager state, plus a loader for
 * pull request reviews. Each continuation holds the request id it was launched with and compares
 * it with the pager's generation after the fetch, so only the newest request writes items, errors
 * or loading flags. Cancellation is rethrown, while any other exception becomes the pager's error
 * value.
 */
package app.ui4

import com.pelbevex.data.DiscussionPage
import com.pelbevex.data.GitHub
import com.pelbevex.data.UserListPage
import app.i18n.tr
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

internal class PageLoadContinuation(
    private val requestId: Int,
    val paginator: DiscussionPaginator,
    private val refresh: Boolean,
    val fetch: suspend (key: String) -> DiscussionPage<out DiscussionItem>,
    private val key: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // The fetch runs on the IO dispatcher, and the refresh flag is passed through
            // unchanged to applyPage.
            val page = withContext(Dispatchers.IO) { fetch(key) }
            // A result is only applied while its request is still the current one.
            if (requestId == paginator.generation) {
                paginator.applyPage(page, refresh)
            }
        } catch (e: CancellationException) {
            // This is rethrown before the generic Exception handler below can catch it, so
            // cancellation still stops the coroutine.
            throw e
        } catch (e: Exception) {
            if (requestId == paginator.generation) {
                paginator.error.value = ac.n_2.S(e)
            }
        } finally {
            // The finally block runs after success, failure or cancellation. A stale request skips
            // it so it does not clear the loading flag of the newer request.
            if (requestId == paginator.generation) {
                paginator.setLoading(false)
                // Loaded is set to true even after an error.
                paginator.setLoaded(true)
            }
        }
    }
}

internal class PullReviewsLoader(
    private val owner: String,
    private val repo: String,
    private val number: Int,
    private val refresh: Boolean
) {
    // Any failure yields an empty list.
    suspend operator fun invoke(scope: CoroutineScope) =
        scope.runCatching { GitHub.pullReviews(owner, repo, number, refresh) }.getOrDefault(emptyList())
}

internal class RepoPageLoadContinuation(
    private val fetch: suspend (cursor: String) -> UserListPage<out Any>,
    private val cursor: String,
    private val requestId: Int,
    private val pager: RepoListPager,
    private val refresh: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val items = pager.items
        try {
            val page = fetch(cursor)
            // A coroutine cancelled during the fetch stops here, before any pager state is
            // touched.
            coroutineContext.ensureActive()
            // Results of a superseded request are dropped.
            if (requestId != pager.generation) {
                return
            }
            // A refresh replaces the list, otherwise the page is appended. For example, 30
            // existing items plus a 30-item page give 60.
            val all = if (refresh) page.items else items.value + page.items
            val keyOf = pager.keyOf
            // Duplicate keys, or a next cursor equal to the one just fetched (which would request
            // the same page again), fail this check. The resulting IllegalStateException is caught
            // below and becomes the error value.
            check(all.map { keyOf(it) }.toSet().size == all.size && (page.nextCursor == null || page.nextCursor != cursor)) {
                tr("GitHub \u4ed3\u5e93\u5206\u9875\u91cd\u590d\uff0c\u8bf7\u5237\u65b0")
            }
            // The merged list may not exceed totalCount, and a last page (null next cursor) must
            // bring the count exactly to totalCount. For example, 90 items against a totalCount of
            // 100 with no next cursor fails.
            check(all.size <= page.totalCount && (page.nextCursor != null || all.size == page.totalCount)) {
                tr("GitHub \u5217\u8868\u4ed3\u5e93\u8bfb\u53d6\u4e0d\u5b8c\u6574\uff0c\u8bf7\u5237\u65b0")
            }
            // At most 5000 items are kept.
            items.value = all.take(5000)
            pager.totalCount.intValue = page.totalCount
            pager.nextCursor = page.nextCursor
            pager.hasNextPage.value = pager.nextCursor != null
            // Truncated when more than 5000 items were merged, or when the cap is reached while
            // canLoadMore still reports more pages.
            pager.truncated.value = all.size > 5000 || (pager.canLoadMore() && items.value.size >= 5000)
            pager.loaded.value = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (requestId == pager.generation) {
                pager.error.value = ac.n_2.S(e)
            }
        } finally {
            if (requestId == pager.generation) {
                pager.isLoading = false
            }
        }
    }
}
