package app.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.PagedSource
import app.nav.rememberLoad
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils
import app.ui3.RepoResultRow
import com.pelbevex.R
import com.pelbevex.data.GitHub
import com.pelbevex.data.Repo
import com.pelbevex.data.Session

/*
 * The pieces of RepoPickerContent, the repository list filtered on the client: its organisations tab (tab 3), the
 * count of loaded repositories under a query and the filter of a row.
 */

/**
 * Tab 3: the [repos] named (`owner/name`), those of [owner] alone when it owns any, in the order of [sort] (the API's
 * sort value, ApiUtils.sortOptions), matching [query] and, with [privateOnly], private; the organisation directory's
 * [warnings] above them. A repository that can't be read is left out; a failed load retries with the directory
 * ([onRefresh]).
 */
@Composable
fun OrgRepoList(repos: List<String>, owner: String, sort: String, query: String, privateOnly: Boolean, warnings: List<String>, modifier: Modifier, onRefresh: () -> Unit) {
    val picked = repos.filter { it.substringBefore('/').equals(owner, true) }.ifEmpty { repos }
    val runner = rememberLoad("org-repos:${Session.generation}:$picked") {
        picked.mapNotNull { runCatching { GitHub.repo(it.substringBefore('/'), it.substringAfter('/')) }.getOrNull() }
    }
    val loaded = runner.result
    val error = runner.error
    Column(modifier) {
        for (warning in warnings) {
            Text(warning, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = LocalAppColors.current.textSecondary, fontSize = 12.sp)
        }
        when {
            error != null -> IssueUiUtils.ErrorMessageRow(error, Modifier.padding(horizontal = 16.dp)) { onRefresh(); runner.reload() }
            loaded == null -> IssueUiUtils.LoadingIndicator(Modifier.fillMaxWidth())
            else -> {
                val shown = when (sort) {
                    "full_name" -> loaded.sortedBy { it.fullName.lowercase() }
                    "created" -> loaded.sortedByDescending { it.createdAt.orEmpty() }
                    "pushed" -> loaded.sortedByDescending { it.pushedAt.orEmpty() }
                    else -> loaded.sortedByDescending { it.updatedAt.orEmpty() }
                }.filter { repoMatches(it, query, privateOnly, 0) }
                if (shown.isEmpty()) IssueUiUtils.EmptyStateView(Strings.translate("没有匹配的仓库"), R.drawable.oc_repo)
                else LazyColumn { items(shown, key = { it.fullName }) { RepoResultRow(it) } }
            }
        }
    }
}

/** Under a query: how many of [source]'s repositories are loaded (the filter looks at those alone), and whether more are read. */
@Composable
fun FilterStats(source: PagedSource<*>) {
    val count = source.items.size
    Text(
        if (source.isEndReached) Strings.format("已加载 {0} 个", count) else Strings.format("已加载 {0} 个，继续读取…", count),
        Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = LocalAppColors.current.textSecondary, fontSize = 12.sp,
    )
}

/**
 * Whether [repo] passes the filters: [query] in its name or description, private when [privateOnly], and by
 * [ownerIndex] any owner (0), the account itself (1) or another (2 and up).
 */
fun repoMatches(repo: Repo, query: String, privateOnly: Boolean, ownerIndex: Int): Boolean {
    val needle = query.trim()
    val mine = repo.owner.login.equals(Session.login, true)
    return (needle.isEmpty() || repo.fullName.contains(needle, true) || repo.description?.contains(needle, true) == true) &&
        (!privateOnly || repo.isPrivate) && (ownerIndex == 0 || (ownerIndex == 1) == mine)
}
