package pagesync

import androidx.compose.runtime.snapshotFlow
import app.nav.PagedSource
import app.ui4.NotificationState
import com.pelbevex.data.Notification
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the first load of [pager] when it holds nothing yet, then keeps a copy of each loaded
 * notification marked unread on this device in the state's history, so the mark outlives the
 * server dropping the thread. [kind] tells merged call sites apart.
 */
class SyncTask(
    private val pager: PagedSource<Notification>,
    private val state: NotificationState,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (pager.items.isEmpty() && !pager.isLoading) pager.refresh()
        snapshotFlow { pager.items.toList() }.collect { items ->
            for (item in items) {
                if (state.retainedIds.contains(item.id)) {
                    state.retained.removeAll { it.id == item.id }
                    state.retained.add(item)
                }
            }
        }
    }
}
