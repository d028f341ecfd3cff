/*
 * List slot that draws a RepositoryHeader for a notification list. It passes a remembered
 * RepoActionRunner only when the filter is off and at least one item is unread; otherwise the
 * header gets null for that action.
 */
package app.ui4

import app.actions.RepoActionRunner
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.pelbevex.data.Notification
import app.nav.Api2 as Entry
import app.nav.NavigationController
import k1.b_2

class NotificationListRenderer(
    private val navigator: NavigationController,
    private val filterEnabled: Boolean,
    private val filter: NotificationState,
    private val viewModel: Entry,
    private val context: Context
) : ComposableListFunction<Notification> {
    @Composable
    override fun invoke(scope: b_2, list: List<Notification>) {
        val navigator = navigator
        // This is remembered per navigator and list, so a new list object gives a fresh
        // SwitchAction.
        val showAll = remember(navigator, list) { SwitchAction(19, navigator, list) }
        if (!filterEnabled && list.isNotEmpty() && list.any { filter.isUnread(it) }) {
            val runner = remember(
                filter,
                viewModel,
                context,
                list
            ) { RepoActionRunner(list, filter, viewModel, context, 17) }
            RepositoryHeader(list, showAll, runner)
        } else {
            RepositoryHeader(list, showAll, null)
        }
    }
}
