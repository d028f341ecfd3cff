package ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.nav.PagedSource
import app.ui4.NotificationState
import app.ui4.markAllRead
import com.pelbevex.data.Notification

/**
 * The notification screen's confirmation to mark all loaded notifications read (closing the dialog through
 * [confirmState]); its ignore confirmation is the first commit's GithubActionLambda kind 8.
 */
class ConfirmAction(
    private val state: NotificationState,
    private val container: navigation.AppContainer,
    private val confirmState: MutableState<Boolean>,
    private val pager: PagedSource<Notification>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        confirmState.value = false
        markAllRead(state, container, pager, context)
    }
}
