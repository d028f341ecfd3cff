/*
 * Shows a repository's Discussions tab. Padded hands the repository task to LoadStateContent, so
 * Content only runs with a loaded DiscussionRepository. Content keeps two paginators under retain
 * keys, one for categories and one for the discussion list. The list reloads when the search query
 * or composeState changes, and is then filtered locally by the filter text. New discussions go
 * through NewDiscussionDialog and submitNewDiscussion.
 */
package app.ui4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.pelbevex.R
import com.pelbevex.data.Discussion
import com.pelbevex.data.DiscussionPage
import com.pelbevex.data.DiscussionRepository
import com.pelbevex.data.Discussions
import com.pelbevex.data.DiscussionsClient
import com.pelbevex.data.Session
import app.nav.Api2
import app.nav.NavigationController
import app.nav.TaskRunner
import app.nav.retain
import app.i18n.Strings as StringRes
import java.util.Locale
import app.theme.ThemeColors
import widgets.EmptyContent
import widgets.LoadStateContent

/**
 * 仓库「讨论」页：未启用时显示空状态；否则分页加载分类与讨论列表，按筛选文本过滤展示，
 * 需要时弹出新建讨论表单。
 */
internal class DiscussionsContent(
    private val discussionsState: TaskRunner<DiscussionRepository>,
    private val composeState: MutableIntState,
    private val owner: String,
    private val repoName: String,
    private val aesthetic: ThemeColors,
    private val showNewDiscussionState: MutableState<Boolean>,
    private val signedIn: Boolean,
    private val searchQueryState: MutableState<String?>,
    private val filterState: MutableState<String>,
    private val ctx: NavigationController,
    private val api: Api2
) {
    @Composable
    fun Content(repo: DiscussionRepository) {
        // Returning here skips the retain calls and the effect, so a disabled repository loads
        // nothing.
        if (!repo.enabled) {
            EmptyContent(StringRes.tr("此仓库未启用 Discussions"), R.drawable.oc_comment_discussion)
            return
        }
        val categoriesState = retain("discussions:categories") {
            @Suppress("UNCHECKED_CAST")
            DiscussionPaginator(api.scope, 100, ListItemMapper(3) as (DiscussionItem) -> Any).apply {
                // restart is called as soon as the paginator is built. loadCategories is typed to
                // return Any?, so this cast is unchecked, and its results must really be
                // DiscussionPage values.
                restart(loadCategories(owner, repoName) as suspend (String?) -> DiscussionPage<out DiscussionItem>, null)
            }
        }
        val listState = retain("discussions:list") { ListItemMapper(0)(api) as DiscussionPaginator }
        // The effect runs on first composition. A change in either key cancels any running reload
        // and starts a new one with the current values.
        LaunchedEffect(searchQueryState.value, composeState.intValue) {
            listState.reload(owner, repoName, searchQueryState.value, composeState.intValue)
        }
        // Writing requires being signed in, holding a session token, and having auth that has not
        // expired; repo.canWrite decides using that flag.
        val canWrite = repo.canWrite(signedIn && Session.token != null && !Session.authExpired)
        @Suppress("UNCHECKED_CAST")
        val visible = (listState.items as List<Discussion>).filter { discussion -> discussion.matches(filterState.value) }
        val lazyListState = rememberLazyListState()
        LazyColumn(Modifier.fillMaxSize(), lazyListState) {
            discussionItems(
                visible, listState, lazyListState, canWrite, categoriesState, composeState, discussionsState,
                filterState, aesthetic, repo, searchQueryState, showNewDiscussionState, ctx, owner, repoName
            )
        }
        if (showNewDiscussionState.value) {
            // Lowercasing with Locale.ROOT gives owner and repo names that differ only in case the
            // same dialog key, whatever the device locale.
            NewDiscussionDialog(
                "new-discussion:${owner.lowercase(Locale.ROOT)}/${repoName.lowercase(Locale.ROOT)}",
                StringRes.tr("新讨论"),
                canWrite,
                { showNewDiscussionState.value = false },
                "$owner/$repoName",
                categoriesState.items,
                searchQueryState.value
            ) { title, body, category ->
                submitNewDiscussion(
                    api, listState, ctx, owner, repoName, repo, canWrite, showNewDiscussionState,
                    title, body, category
                )
            }
        }
    }

    /**
     * This is the entry point: it applies the padding and leaves loading and error states to
     * LoadStateContent.
     */
    @Composable
    fun Padded(padding: PaddingValues) {
        LoadStateContent(discussionsState, Modifier.padding(padding)) { repo -> Content(repo) }
    }
}

// The categories' loader, the first commit's body moved here out of the pending app/ui3/GitHubBackgroundAction.kt; the
// paginator's first request passes a null cursor.
fun loadCategories(owner: String, repo: String): suspend (String?) -> Any? = { cursor ->
    val client: DiscussionsClient = Discussions
    client.categories(owner, repo, cursor)
}
