package app.ui4

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableIntStateOf
import app.nav.LocalNavController
import app.nav.PagedSource
import app.nav.PagerPage
import app.nav.retain
import app.ui3.IssueUiUtils
import app.ui3.ListMenuContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/** GitHub's page of 30 gists (GitHub.gists, GitHub.starredGists). */
private const val GIST_PAGE_SIZE = 30

/**
 * The gist list (Screen.Gists): the viewer's own gists when [login] is null, with the tab of the gists the
 * viewer starred, else [login]'s gists. The body is ListMenuContent's screen mode; its pages come from
 * [GistListLoader] and [StarredGistsLoader].
 */
@Composable
fun GistListScreen(login: String?) {
    val nav = LocalNavController.current
    val mine = login == null
    val selection = rememberSaveable { mutableIntStateOf(0) }
    val all = gistPages("gists:${login.orEmpty()}", GistListLoader(login, mine)::invoke)
    val starred = gistPages("gists:starred", StarredGistsLoader()::load)
    // Back from a gist (edited, forked or deleted there), the loaded lists load again.
    LaunchedEffect(Unit) { listOf(all, starred).filter { it.items.isNotEmpty() || it.isEndReached }.forEach { it.refresh() } }
    IssueUiUtils.ScreenScaffold(
        title = "Gists",
        subtitle = login,
        // The new-gist button of the viewer's own list.
        actions = remember(nav, mine) { app.ui.screens.ComposeScreenLambda(nav, mine) } as @Composable RowScope.() -> Unit,
        onBack = { nav.back() },
    ) { padding -> ListMenuContent(mine, selection, starred, all, nav).invoke(padding) }
}

@Composable
@Suppress("UNCHECKED_CAST")
private fun gistPages(key: String, load: suspend (Int, Boolean) -> Any?): PagedSource<Any?> =
    retain(key) {
        PagedSource<Any?>(CoroutineScope(Job(job) + Dispatchers.Main.immediate), GIST_PAGE_SIZE, null) { page ->
            PagerPage(load(page, false) as List<Any?>)
        }
    }
