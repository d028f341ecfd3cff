package app.ui4

import app.nav.PagerPage
import com.pelbevex.data.GitHub
import com.pelbevex.data.Notification
import kotlin.coroutines.Continuation

/**
 * Loads one page of the signed-in user's notifications for list [page]: 0 the inbox (unread),
 * 1 all, 2 only those the user takes part in.
 */
class PageLoader(private val page: Int, private val continuation: Continuation<*>?) : suspend (Int) -> PagerPage<Notification> {
    override suspend fun invoke(number: Int): PagerPage<Notification> =
        PagerPage(GitHub.notifications(all = page == 1, participating = page == 2, page = number))
}
