package tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch.rememberPagedSource
import app.i18n.Strings
import app.nav.LocalNavController
import app.ui3.AvatarImage
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui4.ApiUtils
import app.ui4.loadRepos
import com.pelbevex.R
import com.pelbevex.data.Repo
import com.pelbevex.data.Session
import com.pelbevex.data.StarFeed

/**
 * The body of the Repos tab (VerificationContentLambda case 4, tab ordinal 1): the account's repositories of the
 * chosen type (the label and the API's `type`) in the chosen order and direction, a page at a time (loadRepos); the
 * last type, Star, which loadRepos leaves empty, lists the starred repositories by the time they were starred
 * (StarFeed). A row opens the repository.
 */
object TimelineComposables {

    @JvmStatic
    @JvmName("TimelineContentComposable")
    @Composable
    fun TimelineContent() {
        val nav = LocalNavController.current
        val type = rememberSaveable { mutableIntStateOf(0) }
        val sort = rememberSaveable { mutableIntStateOf(0) }
        val direction = rememberSaveable { mutableIntStateOf(0) }
        val types = listOf(Strings.localized("全部") to "all", Strings.localized("所有者") to "owner", Strings.localized("成员") to "member", "Star" to "")
        val directions = listOf("desc" to Strings.localized("降序"), "asc" to Strings.localized("升序"))
        val key = "repos-tab:${Session.generation}:${type.intValue}:${sort.intValue}:${direction.intValue}"
        val source = if (type.intValue == 3) {
            // StarFeed pages by cursor: the cursor of page n is the one page n - 1 ended with.
            val cursors = remember(key) { HashMap<Int, String>() }
            rememberPagedSource(key, load = { page, _ ->
                val cursor = if (page == 1) null else cursors[page] ?: return@rememberPagedSource emptyList()
                val feed = StarFeed.page(Session.login.orEmpty(), cursor, directions[direction.intValue].first.uppercase())
                feed.nextCursor?.let { cursors[page + 1] = it }
                feed.items.map { it.repo }
            })
        } else {
            rememberPagedSource(key, load = { page, _ -> loadRepos(types, directions, type, sort, direction, page, false) })
        }
        IssueUiUtils.ScreenScaffold(Strings.localized("仓库"), actions = {
            val down = direction.intValue == 0
            IssueUiUtils.IconButton(if (down) R.drawable.oc_arrow_down else R.drawable.oc_arrow_up, { direction.intValue = if (down) 1 else 0 },
                contentDescription = directions[direction.intValue].second)
        }) { padding ->
            Column(Modifier.padding(padding)) {
                Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    FormControls.FilterTabs(types.map { it.first }, type.intValue) { type.intValue = it }
                    if (type.intValue != 3) FormControls.FilterTabs(ApiUtils.sortOptions().map { it.second }, sort.intValue) { sort.intValue = it }
                }
                val row: @Composable (LazyItemScope, Repo) -> Unit = { _, repo ->
                    Column(Modifier.clickable { nav.navigateToRepo(repo.owner.login, repo.name) }) { AvatarImage.RepoItem(repo, true) }
                }
                IssueUiUtils.PagedListContent(
                    source, listState = rememberLazyListState(), emptyText = Strings.localized("没有仓库"), emptyIcon = R.drawable.oc_repo,
                    key = { repo: Repo -> repo.fullName }, itemContent = row,
                )
            }
        }
    }

    @JvmStatic
    fun TimelineContent(changed: Int, composer: Composer) = compiled.composed(composer, changed) { TimelineContent() }
}
