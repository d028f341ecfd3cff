/*
 * Binds a list to a star-list batch run: each call wraps the list with the held account and
 * starList into a suspend payload and hands it, together with a completion action over
 * objectCache, to StarListBatch.run. Every other field, including the enabled flag, scope,
 * failure, error, loading and long-press holders, is passed through unchanged, so the list is the
 * only input that varies between calls.
 */
package app.ui4

import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.StarListAccount
import g2.*

class RepoListAction(
    @JvmField val objectCache: androidx.compose.runtime.MutableState<*>,
    @JvmField val account: StarListAccount,
    @JvmField val starList: GitHubStarList,
    @JvmField val enabled: Boolean,
    @JvmField val scope: xc.y_2,
    @JvmField val failedAccounts: androidx.compose.runtime.MutableState<*>,
    @JvmField val errorMessage: androidx.compose.runtime.MutableState<*>,
    @JvmField val accountTabIndex: PagingState,
    @JvmField val loading: g2.d1_2,
    @JvmField val locale: String,
    @JvmField val longPressMenuStarredRepo: androidx.compose.runtime.MutableState<*>,
    @JvmField val longPressDialogStarredRepo: androidx.compose.runtime.MutableState<*>
) : (List<*>) -> Unit {
    // repos is untyped and is not checked here, so an empty list is passed on as is.
    override fun invoke(repos: List<*>) {
        val onDone = StateUpdateAction(objectCache, 14)
        val payload = app.ui.ActionCoroutine(account, starList, repos, null, 4)
        StarListBatch.run(
            enabled,
            scope,
            failedAccounts,
            errorMessage,
            starList,
            accountTabIndex,
            loading,
            account,
            locale,
            longPressMenuStarredRepo,
            longPressDialogStarredRepo,
            onDone,
            payload as suspend () -> Any?
        )
    }
}
