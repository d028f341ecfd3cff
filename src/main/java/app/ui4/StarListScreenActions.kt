package app.ui4

import androidx.compose.runtime.MutableState
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.StarListAccount
import kotlinx.coroutines.CoroutineScope

/**
 * The notice row's button of StarListScreen (a failed write or load, [error]): clears it, loads the open [list]'s
 * page again through [paging] and [login]'s lists through StarListBatch.launchUpdate.
 */
internal class HeaderButtonAction(
    private val list: GitHubStarList?,
    private val paging: PagingState,
    private val error: MutableState<String?>,
    private val scope: CoroutineScope,
    private val refreshing: MutableState<*>,
    private val busy: MutableState<Boolean>,
    private val account: StarListAccount?,
    private val login: String,
    private val lists: MutableState<List<GitHubStarList>?>,
    private val status: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        error.value = null
        if (list != null) paging.load(true)
        StarListBatch.launchUpdate(scope, refreshing, busy, account, login, lists, error, status)
    }
}

/** StarListScreen's retry of the lists' load (kind 0) and a visitor's 刷新 (kind 1): StarListBatch.launchUpdate. */
internal class ReloadListsAction(
    private val scope: CoroutineScope,
    private val refreshing: MutableState<*>,
    private val busy: MutableState<Boolean>,
    private val account: StarListAccount?,
    private val login: String,
    private val lists: MutableState<List<GitHubStarList>?>,
    private val status: MutableState<*>,
    private val error: MutableState<String?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = StarListBatch.launchUpdate(scope, refreshing, busy, account, login, lists, error, status)
}

/**
 * An open GitHub star list's 刷新 (StarListPageContent; [paging] null without an open list), unless the screen is
 * [loading]: [login]'s lists load again through StarListBatch.launchUpdate ([refreshing] while it runs, skipped while
 * [busy]), then the open list's pages.
 */
internal class RefreshListAction(
    private val loading: Boolean,
    private val paging: PagingState?,
    private val busy: MutableState<*>,
    private val scope: CoroutineScope,
    private val refreshing: MutableState<*>,
    private val account: StarListAccount?,
    private val login: String,
    private val lists: MutableState<*>,
    private val error: MutableState<*>,
    private val status: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        if (loading) return
        StarListBatch.launchUpdate(scope, refreshing, busy, account, login, lists, error, status)
        paging?.load(true)
    }
}
