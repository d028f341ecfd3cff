/*
 * Scaffold body for a user panel that shows one of three states. With no user and a session error,
 * it shows an error view with a retry action. With no user and no error, it shows a full-size
 * loading indicator. Otherwise it shows the loaded content inside a pull-to-refresh box. The
 * refresh callback is a RepoActionRunner remembered over the session and both list loaders, and
 * the content is a StarListContent2 built from the constructor's values.
 */
package app.ui4

import app.actions.RepoActionRunner
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pelbevex.data.User
import com.pelbevex.nav.ListLoader
import app.nav.Api2
import app.nav.NavigationController
import app.nav.TaskRunner
import app.ui3.DismissAction
import app.ui3.IssueUiUtils
import g2.c1_2
import k1.w_2
import app.theme.ThemeColors
import g2.*

class UserPanelContent(
    private val user: User?,
    private val session: TaskRunner<*>,
    private val navigator: ProfileState,
    private val sessionState: ListLoader,
    private val repoState: ListLoader,
    private val scaffoldState: w_2,
    private val showBanner: Boolean,
    private val nameState: MutableState<Any?>,
    private val emailState: MutableState<Any?>,
    private val fieldStates: c1_2,
    private val dialogModel: Api2,
    private val context: Context,
    private val login: String,
    private val repository: NavigationController,
    private val actions: ThemeColors,
    private val pendingState: MutableState<Any?>
) : @Composable (PaddingValues) -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke(pad: PaddingValues) {
        val modifier = Modifier
        // An error shows only while user is null; once a user exists, a later session error falls
        // through to the content branch.
        if (user == null && session.error != null) {
            val s = session.error!!
            val q = modifier.padding(pad)
            val onRetry = remember(session) { DismissAction(session, 26) }
            IssueUiUtils.ErrorStateView(s, q, onRetry = onRetry)
        } else if (user == null) {
            IssueUiUtils.LoadingIndicator(
                modifier = modifier.padding(pad).fillMaxSize()
            )
        } else {
            // This is read on each recomposition of this branch, so the indicator follows the
            // session's refresh state.
            val refreshing = session.isRefreshing()
            val onRefresh = remember(
                session,
                navigator,
                sessionState,
                repoState
            ) {
                RepoActionRunner(
                    session, navigator, sessionState, repoState, 18
                )
            }
            PullToRefreshBox(
                isRefreshing = refreshing,
                onRefresh = { onRefresh() },
                modifier = modifier.padding(pad)
            ) {
                // A new StarListContent2 is built on each recomposition. It gets the same loaders
                // and navigator as the refresh runner, so a refresh and the shown list work on
                // shared state.
                StarListContent2(
                    scaffoldState, user, showBanner, nameState,
                    emailState, fieldStates, dialogModel, context, login,
                    repoState, repository, navigator, sessionState, actions,
                    pendingState
                ).invoke(null, currentComposer, 0)
            }
        }
    }
}
