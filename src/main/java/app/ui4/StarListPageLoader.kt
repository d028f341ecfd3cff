package app.ui4

import app.nav.PagerPage
import app.nav.TaskRunner
import com.pelbevex.data.GitHub
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.IssueQuery
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserLists
import com.pelbevex.data.UserListPage

internal class StarListPageLoader(
    private val owner: String,
    private val repo: String,
    private val query: IssueQuery,
    private val extra: String,
) {
    suspend fun pulls(page: Int, loadAll: Boolean) = GitHub.pulls(owner, repo, query.state.api, page, loadAll, extra, query.sort.order)

    suspend fun loadStarListPage(
        source: TaskRunner<*>,
        cursors: HashMap<Int, String?>,
        account: StarListAccount,
        loadAll: Boolean,
        id: String,
        page: Int,
    ): PagerPage<Repo> {
        // With no loaded star lists or no list matching the id, the pager gets an empty last page
        // instead of an error.
        val list = source.value.value as List<GitHubStarList>? ?: return PagerPage(emptyList(), false, null)
        val stop = list.firstOrNull { it.id == id } ?: return PagerPage(emptyList(), false, null)
        // Pages after the first can only be loaded with the cursor stored for them.
        if (page > 1 && cursors[page] == null) return PagerPage(emptyList(), false, null)
        // The first page may pass a null cursor; later pages reach here only with a stored cursor.
        val result = UserLists.items(account, stop, cursors[page], loadAll)
        // More pages exist exactly when the response carries a next cursor.
        return PagerPage(result.items.map { it.repo }, result.nextCursor != null, commitCursor(cursors, page, result))
    }

    /** Stores the page's next cursor as the one for the following page once the page is added. */
    private fun commitCursor(cursors: HashMap<Int, String?>, page: Int, result: UserListPage<*>): () -> Unit =
        { cursors[page + 1] = result.nextCursor }
}
