package app.actions

import app.dispatch.errorMessage
import app.ui4.PagingState
import com.pelbevex.data.UserListPage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The page load [PagingState.load] launches for request [requestId]: calls [loader] with
 * [cursor] (null for the first page) and applies the page only while the request is still the
 * state's current one. [completion] is the unused continuation slot of the compiled lambda.
 * (Shares its name with app.ui4.PageLoadContinuation, the discussions' page load.)
 */
class PageLoadContinuation(
    private val loader: (Any?, Any?) -> Any?,
    private val cursor: String?,
    private val requestId: Int,
    private val state: PagingState,
    private val refresh: Boolean,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The loader is held in its compiled form, so it is called with the continuation.
            val page = suspendCoroutineUninterceptedOrReturn<Any?> { loader(cursor, it) } as UserListPage<out Any>
            // A page of a superseded request, or one that landed after reset, is dropped.
            if (requestId != state.requestId) {
                return
            }
            val keyOf = state.dispatcher
            // A refresh replaces the list, otherwise the page is appended; with a key selector,
            // items already held are not repeated.
            val merged = when {
                refresh -> page.items
                keyOf == null -> state.items.value + page.items
                else -> {
                    val seen = state.items.value.mapTo(HashSet()) { keyOf(it) }
                    state.items.value + page.items.filter { seen.add(keyOf(it)) }
                }
            }
            state.items.value = merged
            state.page.intValue = if (refresh) 1 else state.page.intValue + 1
            state.endCursor = page.nextCursor
            // The end is reached when the page came without a next cursor.
            state.endReached.value = page.nextCursor == null
        } catch (e: CancellationException) {
            // Cancellation is not an error and still stops the coroutine.
            throw e
        } catch (e: Exception) {
            if (requestId == state.requestId) {
                state.error.value = errorMessage(e)
            }
        } finally {
            // Only the current request ends loading, so a stale finish cannot hide a newer load.
            if (requestId == state.requestId) {
                state.setLoadingMore(false)
            }
        }
    }
}
