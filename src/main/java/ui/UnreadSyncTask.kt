package ui

import app.nav.Api2 as Session
import app.nav.PagedSource as InboxState
import app.nav2.UnreadBadge
import com.pelbevex.data.Notification
import com.pelbevex.data.WidgetStore
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The route's unread sync (NotificationUiKt's effect): runs [updateInboxWidget] for its page. */
class UnreadSyncTask(
    private val page: Int,
    private val pager: InboxState<Notification>,
    private val unread: List<Notification>,
    private val container: navigation.AppContainer,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = updateInboxWidget(page, pager, ArrayList(unread), container)(scope)
}

// The first commit's body, moved here out of the pending app/ui3/GitHubBackgroundAction.kt: its InboxState is the
// pager (PagedSource: hasData isLoaded, showsAll isEndReached) and its Session the screen's Api2.
fun updateInboxWidget(page: Int, state: InboxState<Notification>, items: ArrayList<*>, session: Session): suspend CoroutineScope.() -> Unit = {
    // Only the first page refreshes the badge and the widget snapshot
    if (page == 0 && state.isLoaded()) {
        UnreadBadge.setCount(items.size)
        val login = session.login
        // The widget snapshot is saved only for a signed-in login; the badge count is set either
        // way.
        if (login != null) {
            WidgetStore.saveInbox(login, v2.u_2.f(state.items).c, !state.isEndReached)
        }
    }
}
