package app.nav

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.pelbevex.data.Session
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads numbered pages into items and drops any result whose request was superseded or whose
 * session generation has changed.
 */
class PagedSource<T>(
    private val scope: CoroutineScope,
    private val pageSize: Int,
    private val prefetchFn: (suspend (Int) -> PagerPage<T>)?,
    private val fetch: suspend (Int) -> PagerPage<T>,
) {
    /**
     * Captured once. load and requestPage stop acting after Session.generation moves past this
     * value.
     */
    val generation = Session.generation

    val items = SnapshotStateList<T>()
    private val isLoadingState = mutableStateOf(false)
    val isRefreshingState = mutableStateOf(false)
    private val hasMoreState = mutableStateOf(false)
    val errorState = mutableStateOf<String?>(null)
    private val isAppendingState = mutableStateOf(false)
    val limitReachedState = mutableStateOf(false)

    /**
     * True once the last page has been reached, because requestPage stores the negated hasMore
     * flag here.
     */
    val isEndReached: Boolean get() = hasMoreState.value
    val errorMessage: String? get() = errorState.value
    val isAppending: Boolean get() = isAppendingState.value
    val isLoading: Boolean get() = isLoadingState.value
    private var maxPageCount: Int = Int.MAX_VALUE
    private var pagesPerStep: Int = 3
    internal var requestId = 0
    internal var loadJob: Job? = null
    private var loadType: LoadType? = null
    private var lastLoadType: LoadType? = null
    private var lastPage = 0
    private var totalPages: Int? = null
    private var retryDelay: Long = 300L

    /** The refresh loader ([prefetchFn]) as app.ui.loadPageResult tries it first: its page on a refresh, else none. */
    val loadCached: (suspend (Int, Boolean) -> PagerPage<T>?)?
        get() = prefetchFn?.let { prefetch -> { page, refresh -> if (refresh) prefetch(page) else null } }

    /** The items of [page], read as [requestPage] reads it: on a [refresh] through [prefetchFn] when given, else [fetch]. */
    suspend fun load(page: Int, refresh: Boolean): List<T> = ((if (refresh) prefetchFn else null) ?: fetch)(page).items

    /** [loadJob], under the name the repository actions use when they stop a load. */
    internal val job: Job? get() = loadJob

    /**
     * [isEndReached] as a flag an action may clear, so that a source whose items it pruned pages again
     * (RepoActionTask.updateLists).
     */
    var endReached: Boolean
        get() = isEndReached
        set(value) {
            hasMoreState.value = value
        }

    /** [isEndReached], as the load-everything job (app.ui.screens.LaunchContinuation) checks it. */
    fun isFinished(): Boolean = isEndReached

    /**
     * True once a page was loaded and no load runs, as the ref sheet (GistEditorScreen type 2) tells an empty list from a
     * loading one and the notifications' unread sync (ui.UnreadSyncTask) waits for the first page.
     */
    fun isLoaded(): Boolean = !isLoading && lastPage > 0

    /** [errorMessage], as the load-everything job checks it. */
    fun getError(): String? = errorMessage

    /** [errorMessage], as the ref sheet (GistEditorScreen type 2) asks for it. */
    fun errorMessage(): String? = errorMessage

    /** The cap on the items a load of everything or a chunked load gathers (maxPageCount). */
    var pageLimit: Int
        get() = maxPageCount
        set(value) {
            maxPageCount = value
        }

    /** Sets the loading flag directly, for an action that stops a load itself (as [cancel] does). */
    fun setLoading(loading: Boolean) {
        isLoadingState.value = loading
    }

    /** Sets the refreshing flag directly, for an action that stops a load itself (as [cancel] does). */
    fun setRefreshing(refreshing: Boolean) {
        isRefreshingState.value = refreshing
    }

    /** Sets the appending flag directly, for an action that stops a load itself (RepoActionRunner kind 12). */
    fun setAppending(appending: Boolean) {
        isAppendingState.value = appending
    }

    fun initialLoad() {
        // Does nothing while loading or at the end. Resets the chunked limits to 1000 items, 3
        // pages per step and 300 ms between steps.
        if (isLoading || isEndReached) return
        maxPageCount = 1000
        pagesPerStep = 3
        retryDelay = 300L
        load(LoadType.Chunked)
    }

    /**
     * Starts loading every page in chunks ([initialLoad]), so that a typed query filters the whole list
     * (app.ui3.refreshOnQuery, which names the source InboxState).
     */
    fun startLoading() = initialLoad()

    fun refresh() = load(LoadType.Refresh)

    /** Reloads from the first page ([refresh]), as the delayed reload after a change names it. */
    fun invalidate() = refresh()

    fun loadMore() {
        if (isLoading || isEndReached) return
        load(LoadType.More)
    }

    fun retryLoad() {
        if (isLoading) return
        when (lastLoadType) {
            LoadType.Refresh -> refresh()
            LoadType.All -> if (!isLoading && !isEndReached) load(LoadType.All)
            LoadType.Chunked -> if (!isLoading && !isEndReached) load(LoadType.Chunked)
            else -> loadMore()
        }
    }

    fun cancel() {
        limitReachedState.value = false
        // Stops only All and Chunked loads. A running refresh or append is left to finish.
        if (isLoading && (loadType == LoadType.All || loadType == LoadType.Chunked)) {
            requestId++
            loadJob?.cancel()
            loadJob = null
            isLoadingState.value = false
            isRefreshingState.value = false
        }
    }

    fun load(type: LoadType) {
        if (Session.generation != generation) return

        // Bumping requestId makes an in-flight job ignore its own results and final flag updates.
        val currentRequestId = ++requestId
        loadJob?.cancel()

        isLoadingState.value = true
        isRefreshingState.value = type == LoadType.Refresh
        errorState.value = null
        // Cleared so that retryLoad repeats only a load that failed. The catch block sets it
        // again.
        lastLoadType = null
        limitReachedState.value = false
        loadType = type

        val targetPage = when (type) {
            // For All and Chunked, this is compared with items.size, so it caps the item count,
            // not the page count.
            LoadType.All, LoadType.Chunked -> maxPageCount
            else -> Int.MAX_VALUE
        }

        loadJob = scope.launch {
            isAppendingState.value = type == LoadType.More
            try {
                when (type) {
                    LoadType.Chunked -> loadChunkedPages(currentRequestId, targetPage)
                    LoadType.All -> {
                        var page = lastPage.coerceAtLeast(0) + 1
                        while (!isEndReached && items.size < targetPage) {
                            if (!requestPage(currentRequestId, page++, type)) break
                        }
                    }
                    LoadType.Refresh -> requestPage(currentRequestId, 1, type)
                    else -> requestPage(currentRequestId, lastPage + 1, type)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation is never shown as an error message.
                throw e
            } catch (e: Exception) {
                if (currentRequestId == requestId) {
                    errorState.value = e.message ?: e.toString()
                    lastLoadType = type
                }
            } finally {
                // Only the latest request may clear the flags. Otherwise a cancelled older job
                // would clear a newer load's indicators.
                if (currentRequestId == requestId) {
                    isLoadingState.value = false
                    isRefreshingState.value = false
                    isAppendingState.value = false
                }
            }
        }
    }

    // Loads pages in steps of pagesPerStep, pausing between steps, until maxItems items are held.
    suspend fun loadChunkedPages(reqId: Int, maxItems: Int) {
        val stepSize = pagesPerStep
        val stepDelay = retryDelay
        var step = 0
        while (!isEndReached) {
            if (items.size >= maxItems) {
                if (reqId == requestId) limitReachedState.value = true
                return
            }
            val nextPage = lastPage.coerceAtLeast(0) + 1
            val total = totalPages
            require(nextPage >= 1 && stepSize >= 1) { "nextPage and pagesPerStep must be positive" }
            // Uses Long arithmetic so the sum cannot overflow near Int.MAX_VALUE. For example,
            // nextPage 4 and stepSize 3 give pages 4..6, clipped to totalPages when it is known.
            var lastInStep = (nextPage.toLong() + stepSize - 1L).coerceAtMost(Int.MAX_VALUE.toLong())
            if (total != null) lastInStep = minOf(total.toLong(), lastInStep)
            val pages = nextPage..lastInStep.toInt()
            // The range is empty when totalPages is below nextPage, so loading ends here.
            if (pages.isEmpty()) return
            // Waits only between steps, never before the first one.
            if (step++ > 0) delay(stepDelay)
            for (page in pages) {
                if (!requestPage(reqId, page, LoadType.Chunked) || isEndReached) return
                if (items.size >= maxItems) {
                    if (reqId == requestId) limitReachedState.value = true
                    return
                }
            }
        }
    }

    companion object {
        /** Ends the load that [startLoading] began and its limit notice ([cancel]), once refreshOnQuery has what it waits for. */
        fun stopLoading(source: PagedSource<*>) = source.cancel()
    }

    suspend fun requestPage(reqId: Int, page: Int, type: LoadType): Boolean {
        val result = withContext(Dispatchers.Default) {
            (prefetchFn?.takeIf { type == LoadType.Refresh } ?: fetch)(page)
        }
        // Results of a superseded request or of an earlier session are dropped.
        if (reqId != requestId || Session.generation != generation) return false
        // Clearing after the fetch keeps the old items visible until the new first page arrives.
        if (type == LoadType.Refresh) items.clear()
        result.onCommit()
        items.addAll(result.items)
        lastPage = page
        totalPages = result.totalPages
        // Without an explicit hasMore flag, a short page marks the end.
        hasMoreState.value = !(result.hasMore ?: (result.items.size >= pageSize))
        return true
    }
}

/** A paged source of some item type, as app.ui3's refreshOnQuery names it. */
typealias InboxState = PagedSource<*>

/** A paged source of any item type, for the callers that name it without one. */
typealias AnyPagedSource = PagedSource<Any?>

/** A paged source of some item type, as app.ui4.DiscussionScreenLambda (the branches and tags lists) names it. */
typealias PagedItems = PagedSource<*>
