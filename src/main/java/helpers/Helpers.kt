package helpers

import androidx.compose.runtime.Composer
import app.nav.PagedSource
import app.nav.PagerPage
import app.nav.retain
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Paging and background work as the notification screen calls them (compiled form). */
object Helpers {
    /** The page size when the caller leaves it to the default (GitHub's notifications page). */
    private const val DEFAULT_PAGE_SIZE = 50

    /**
     * The [PagedSource] retained under [key] for the current screen, loading pages with [fetch]
     * (and [prefetch] on refresh, when given) in a scope that ends with the screen. A set bit 2
     * of [defaults] means the default page size.
     */
    @JvmStatic
    fun <T> rememberPager(
        key: String, pageSize: Int, prefetch: (suspend (Int) -> PagerPage<T>)?, fetch: suspend (Int) -> PagerPage<T>,
        composer: Composer, changed: Int, defaults: Int,
    ): PagedSource<T> {
        var pager: PagedSource<T>? = null
        compiled.composed(composer, changed) {
            pager = retain(key) {
                val size = if (defaults and 2 != 0 || pageSize <= 0) DEFAULT_PAGE_SIZE else pageSize
                PagedSource(CoroutineScope(Job(job) + Dispatchers.Main.immediate), size, prefetch, fetch)
            }
        }
        return pager!!
    }

    /** Runs [task] in [container]'s scope; a failure other than a cancel goes to [onError] as its message. */
    @JvmStatic
    fun runInBackground(container: navigation.AppContainer, onError: (String) -> Unit, task: suspend (CoroutineScope) -> Unit): Job =
        container.scope.launch {
            try {
                task(this)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError(e.message ?: e.toString())
            }
        }
}
