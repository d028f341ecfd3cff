package ui

import app.nav.PagedSource
import app.nav2.UnreadBadge
import com.pelbevex.data.Notification
import com.pelbevex.data.Session
import com.pelbevex.data.WidgetStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Once the inbox list ([page] 0) has settled, sets the unread badge to the [unread] count and
 * stores the loaded notifications for the inbox widget under the signed-in account.
 */
class UnreadSyncTask(
    private val page: Int,
    private val pager: PagedSource<Notification>,
    private val unread: List<Notification>,
    private val container: navigation.AppContainer,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (page != 0 || pager.isLoading || pager.isRefreshingState.value) return
        UnreadBadge.update(unread.size)
        val login = Session.login ?: return
        WidgetStore.saveInbox(login, pager.items.toList(), !pager.isEndReached)
    }
}
