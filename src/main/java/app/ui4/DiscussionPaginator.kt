package app.ui4

import androidx.compose.runtime.IntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.pelbevex.data.DiscussionPage
import com.pelbevex.data.DiscussionWindow
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Keeps a windowed list of discussion items, loaded page by page through the request given to
 * restart. Only the newest request may change state.
 */
class DiscussionPaginator(
    private val scope: CoroutineScope,
    private val windowSize: Int,
    private val fetchSource: (DiscussionItem) -> Any,
) {
    private var window: DiscussionWindow<DiscussionItem> = DiscussionWindow(windowSize, fetchSource)
    private var requestId: Int = 0
    private var activeRequest: (suspend (String?) -> DiscussionPage<out DiscussionItem>)? = null
    private var loadJob: Job? = null
    private val itemsState = mutableStateOf<List<DiscussionItem>>(emptyList())
    private val loadingState = mutableStateOf(false)
    private val loadedState = mutableStateOf(false)
    private val errorState = mutableStateOf<String?>(null)
    private val hasMore = mutableStateOf(true)
    private val limited = mutableStateOf(false)
    @JvmField var appending: Boolean = false
    private val totalCount = mutableIntStateOf(0)

    fun getItems(): List<DiscussionItem> = itemsState.value

    /** The id of the newest fetch, which alone may apply its page (PageLoadContinuation compares its own with it). */
    val generation: Int get() = requestId

    /** The message of the last failed fetch, as PageLoadContinuation sets it. */
    val error: androidx.compose.runtime.MutableState<String?> get() = errorState

    /** The total item count the last page reported (0 before any page), read by the comments header. */
    val commentCounter: IntState get() = totalCount

    fun isLoading(): Boolean = loadingState.value

    // The loaded items, the running fetch and the total count, under
    // the names the discussion list (DiscussionsContent, DiscussionListContent, DiscussionListItem) reads them by.
    @get:JvmName("loadedItems") val items: List<DiscussionItem> get() = itemsState.value
    val loading: Boolean get() = loadingState.value
    val total: androidx.compose.runtime.MutableIntState get() = totalCount

    /**
     * The discussions of [owner]/[repo] in the category [categoryId] (all for null), with [answered] 1 the unanswered
     * ones, 2 the answered ones and 0 all, loaded again from their first page.
     */
    fun reload(owner: String, repo: String, categoryId: String?, answered: Int) = restart(
        app.ui2.LanguageSelected(owner, repo, answered.takeIf { it > 0 }?.let { it == 2 }, mutableStateOf(categoryId), null, 0),
        null,
    )

    // The loaded items, whether more pages are left, whether a first page came and the last failure, under the
    // names the discussion page's comment list (DiscussionContent, as its CommentPager) reads them by.
    fun items(): List<DiscussionItem> = itemsState.value
    fun hasMore(): Boolean = hasMore.value
    val loaded: androidx.compose.runtime.State<Boolean> get() = loadedState
    fun error(): String? = errorState.value

    fun getHasMore(): Boolean = hasMore.value

    fun loadNextPageIfNeeded() {
        // Skips the fetch while one is running or after the window reported no next page.
        if (!isLoading() && getHasMore()) {
            fetchPage(appending = false)
        }
    }

    fun applyPage(page: DiscussionPage<out DiscussionItem>, replace: Boolean) {
        window.accept(page, replace)
        itemsState.value = window.items
        hasMore.value = window.hasNextPage
        limited.value = window.limited
        totalCount.intValue = window.totalCount
        setLoaded(true)
    }

    fun fetchPage(appending: Boolean) {
        // Until restart supplies a request, nothing is fetched.
        val request = activeRequest ?: return
        // A reload starts from the first page, otherwise continue after the last cursor.
        val cursor = if (appending) null else window.endCursor
        // Each fetch takes a fresh id. Callbacks compare against it so a superseded response
        // neither applies its page nor clears loading.
        val id = ++requestId
        this.appending = appending
        setLoading(true)
        // The message of the last failed fetch is cleared before a new attempt.
        errorState.value = null
        loadJob = scope.launch {
            runCatching { request(cursor) }
                .onSuccess { page ->
                    if (id != requestId) return@onSuccess
                    applyPage(page, appending)
                }
                .onFailure { error ->
                    if (id != requestId) return@onFailure
                    // Cancellation is not shown as an error.
                    if (error !is CancellationException) {
                        errorState.value = error.message ?: error.javaClass.name
                    }
                }
            // Only the newest request clears loading, so an older one finishing cannot hide a
            // newer one's progress.
            if (id == requestId) setLoading(false)
        }
    }

    fun restart(request: suspend (String?) -> DiscussionPage<out DiscussionItem>, firstPage: DiscussionPage<out DiscussionItem>?) {
        cancelLoading()
        activeRequest = request
        // A fresh window drops all items and cursors left from the previous request.
        window = DiscussionWindow(windowSize, fetchSource)
        itemsState.value = emptyList()
        setLoaded(false)
        errorState.value = null
        limited.value = false
        hasMore.value = true
        totalCount.intValue = 0
        // A supplied first page is shown without a network call. Otherwise the first page is
        // fetched, since hasMore was just reset to true.
        if (firstPage != null) applyPage(firstPage, replace = true) else loadNextPageIfNeeded()
    }

    /** Starts over with the request of the last [restart] (nothing before one), so the list reloads from its first page. */
    fun restart() {
        restart(activeRequest ?: return, null)
    }

    /** Reloads the list from its first page with the current request (see [restart]). */
    fun refresh() = restart()

    fun setLoaded(value: Boolean) {
        loadedState.value = value
    }

    fun setLoading(value: Boolean) {
        loadingState.value = value
    }

    fun cancelLoading() {
        // Bumping the id makes responses of requests still in flight stale.
        requestId += 1
        loadJob?.cancel()
        loadJob = null
        setLoading(false)
    }
}

/** The discussion page's comments, as DiscussionContent names their pager. */
typealias CommentPager = DiscussionPaginator
