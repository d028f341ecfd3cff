package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Strings
import app.nav.AnyTaskRunner
import app.nav.LocalNavController
import app.nav.TaskRunner
import app.nav.rememberLoad
import app.ui3.AvatarImage
import app.ui3.IssueUiUtils
import com.pelbevex.data.GitHub
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.starMatches

/**
 * StarListPadContent's searchable list (ProjectPanelLambda's last kind restarts it): a search
 * field over [query], each edit handed to [onChange], above the repositories [runner] loaded that match it
 * (starMatches), drawn as [drawStarredRepos] draws them. What [flag], [title] and [account] change no code shows.
 */
@Composable
fun StarListContent(runner: AnyTaskRunner, flag: Boolean, title: String?, account: StarListAccount, query: String, onChange: (String) -> Unit) {
    Column {
        AvatarImage.showSearchField(query, onChange, Strings.translate("搜索已加载的 Stars"), Modifier.padding(horizontal = 12.dp))
        starredRows(runner, query)
    }
}

/**
 * StarListPadContent's plain list, which ProfileComposables.drawStarredRepos restarts: the repositories starred by
 * [title] (GitHub.starred, its first page, as Star's first tab loads them). What [visible] changes no code shows.
 */
@Composable
fun drawStarredRepos(title: String?, visible: Boolean) = starredRows(rememberLoad("stars:$title") { GitHub.starred(title, 1) }, "")

/** The rows of [runner]'s repositories matching [query]: its error with a retry, loading, or each opening its page. */
@Composable
private fun starredRows(runner: TaskRunner<*>, query: String) {
    val navigator = LocalNavController.current
    @Suppress("UNCHECKED_CAST")
    val repos = runner.result as List<Repo>?
    val error = runner.error
    when {
        error != null -> IssueUiUtils.ErrorMessageRow(error, onRetry = { runner.reload() })
        repos == null -> IssueUiUtils.LoadingIndicator()
        else -> LazyColumn {
            items(repos.filter { starMatches(it, query) }) { repo ->
                Box(Modifier.clickable { navigator.navigate(app.nav.Repo(repo.owner.login, repo.name)) }) { AvatarImage.RepoItem(repo, showOwner = true) }
            }
        }
    }
}
