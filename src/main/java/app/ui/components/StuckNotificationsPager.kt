package app.ui.components

import androidx.compose.runtime.MutableState
import app.actions.PageLoader
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserLists

/**
 * The pages of a GitHub star list's repositories (kind 21; StarListActionTask resets a list's PagingState with it
 * when the open list changes): each page after [cursor] of [list], as [account] sees it. [state] is handed in by
 * that reset; no code shows it read by the pages.
 */
class StuckNotificationsPager(
    private val account: StarListAccount,
    private val list: GitHubStarList,
    private val state: MutableState<String>,
    private val kind: Int,
) : PageLoader() {
    override suspend fun load(cursor: String?) = UserLists.items(account, list, cursor, false)
}
