package app.ui4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.dispatch.dispatchSimple
import app.nav.Api2
import app.nav.NavigationController
import app.nav.TaskRunner
import app.theme.ThemeColors
import com.pelbevex.data.DiscussionRepository
import compiled.composed
import kotlinx.coroutines.launch

/* The discussion list's pieces under the names its first-commit files (DiscussionsContent, DiscussionListContent,
 * DiscussionListItem) call them by. */

/** A discussion of the list (DiscussionListContent's rows). */
typealias DiscussionInfo = com.pelbevex.data.Discussion

/** The setter that puts true into a flag (新讨论 opens the form: kind 13), as FlagResetAction does. */
typealias StateActions = FlagResetAction

/** The setter that puts what it is handed into a state (the search text over the loaded discussions). */
typealias StateUpdaters = app.screens.StateSetter

/** The key of a list's item by its kind (2: a discussion's id), as ListItemMapper gives it. */
typealias IdGenerator = ListItemMapper

/** The foot of a paged list in compiled form (DiscussionListItem: the categories' 加载更多分类). */
object PagingControls {
    @JvmStatic
    fun LoadMoreRow(
        paginator: DiscussionPaginator, label: String, noun: String, modifier: Modifier?, composer: Composer, changed: Int,
        defaults: Int,
    ) = composed(composer, changed) { DiscussionComponents(paginator, label, noun, modifier ?: Modifier) }
}

/** DiscussionsContent's list: its header, rows, empty state and foot ([DiscussionListContent]). */
internal fun LazyListScope.discussionItems(
    items: List<DiscussionInfo>, discussions: DiscussionPaginator, listState: LazyListState, canWrite: Boolean,
    categories: DiscussionPaginator, answered: MutableIntState, repoState: TaskRunner<*>, filter: MutableState<String>,
    colors: ThemeColors, repository: DiscussionRepository, categoryId: MutableState<String?>,
    showNew: MutableState<Boolean>, navigator: NavigationController, owner: String, name: String,
) = DiscussionListContent(
    items, discussions, listState, canWrite, categories, answered, repoState, filter, colors, repository, categoryId,
    showNew, navigator, owner, name,
).invoke(this)

/**
 * DiscussionsContent's 发布: the discussion is created in the screen's scope ([submitDiscussion]: the list loads
 * again and the new discussion opens); a failure shows in the snackbar and leaves the form open.
 */
internal fun submitNewDiscussion(
    api: Api2, list: DiscussionPaginator, navigator: NavigationController, owner: String, name: String,
    repository: DiscussionRepository, canWrite: Boolean, showNew: MutableState<Boolean>, title: String, body: String,
    category: String,
) {
    dispatchSimple(api, { message -> api.scope.launch { navigator.snackbarHostState.showSnackbar(message) } }, suspend {
        submitDiscussion(api, list, navigator, owner, name, repository, canWrite, showNew, title, body, category)
    })
}
