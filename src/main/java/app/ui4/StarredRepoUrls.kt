package app.ui4

import app.nav.PagerPage
import com.pelbevex.data.Session
import com.pelbevex.data.StarFeed
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * StarredRepoFetch's owner sources in compiled form (the caller's continuation last): the repositories [owner] starred,
 * by the time they were starred, from GitHub's star feed (StarFeed), which pages by cursor: the cursor of page n is
 * kept in the cursors map under n once page n - 1, which ended with it, is added (then its callback runs). An
 * organisation stars nothing: the feed answers it with an empty last page.
 */
object StarredRepoUrls {
    /** [owner]'s starred repositories (the viewer's when null) whose name holds [name], when given. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun starredByUser(owner: String?, name: String?, descending: Boolean, page: Int, cursors: HashMap<*, *>?, onAdded: (() -> Unit)?, continuation: Continuation<*>): Any? =
        (suspend { starred(owner, name, descending, page, cursors as HashMap<Int, String>?, onAdded) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    @JvmStatic
    fun starredByOrg(org: String?, descending: Boolean, page: Int, cursors: HashMap<*, *>?, onAdded: (() -> Unit)?, continuation: Continuation<*>): Any? =
        starredByUser(org, null, descending, page, cursors, onAdded, continuation)

    private suspend fun starred(owner: String?, name: String?, descending: Boolean, page: Int, cursors: HashMap<Int, String>?, onAdded: (() -> Unit)?): PagerPage<Any?> {
        val cursor = if (page == 1) null else cursors?.get(page) ?: return PagerPage(emptyList(), false)
        val feed = StarFeed.page(owner ?: Session.login.orEmpty(), cursor, if (descending) "DESC" else "ASC")
        val repos = feed.items.map { it.repo }.filter { name.isNullOrEmpty() || it.name.contains(name, true) }
        return PagerPage(repos, feed.nextCursor != null) {
            feed.nextCursor?.let { cursors?.put(page + 1, it) }
            onAdded?.invoke()
        }
    }
}
