/*
 * Holds the observable state of a cursor-paged list and launches page loads on the given scope.
 * reset clears the state and installs a new loader, loading at once only when a cursor is given.
 * load hands the loader, cursor, state and a fresh request id to PageLoadContinuation. Every reset
 * and load bumps requestId and cancels the previous job.
 */
package app.ui4

import app.actions.PageLoader
import app.actions.PageLoadContinuation
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ui3.LambdaDispatcher

class PagingState(val scope: CoroutineScope, val dispatcher: LambdaDispatcher?) {
    var loader: ((Any?, Any?) -> Any?)? = null
    var requestId = 0
    var job: Job? = null
    val items = mutableStateOf(emptyList<Any>())
    val page = mutableIntStateOf(0)
    val isRefreshing = mutableStateOf(false)
    val isLoadingMore = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)
    val filtered = mutableStateOf(false)
    val endReached = mutableStateOf(false)
    var endCursor: String? = null
    var refresh = true

    fun reset(cursor: String?, loader: PageLoader?) {
        requestId++
        job?.cancel(null)
        setLoadingMore(false)
        items.value = emptyList()
        endCursor = null
        isRefreshing.value = false
        error.value = null
        page.intValue = 0
        // The cursor only sets this flag, and load(true) below still starts from a null cursor.
        filtered.value = cursor != null
        endReached.value = false
        this.loader = loader
        if (cursor != null) load(true)
    }

    fun load(refresh: Boolean) {
        // Does nothing until a loader is installed.
        val currentLoader = loader ?: return
        val req = ++requestId
        job?.cancel(null)
        // A refresh starts from the first page, and otherwise continues from endCursor.
        val cursor = if (refresh) null else endCursor
        setLoadingMore(true)
        error.value = null
        this.refresh = refresh
        job = scope.launch(block = PageLoadContinuation(currentLoader, cursor, req, this, refresh, null))
    }

    fun setLoadingMore(loading: Boolean) {
        isLoadingMore.value = loading
    }

    fun isFiltered(): Boolean = filtered.value
}
