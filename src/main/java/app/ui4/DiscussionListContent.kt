/*
 * Builds the lazy-column content of a discussion list: a header item, one keyed row per
 * discussion, an optional empty-state item chosen from the search and filter state, and a trailing
 * load-more item. The class is a function object over LazyListScope, so each call re-emits every
 * item in that order. filterState supplies the loaded, error and loading flags, while loadState
 * only supplies the loaded items that decide which empty message applies.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import com.pelbevex.R
import com.pelbevex.data.DiscussionRepository
import app.ui3.IssueUiUtils.addLabeledItem
import app.i18n.Strings
import app.nav.NavigationController
import app.nav.TaskRunner
import app.theme.ThemeColors

class DiscussionListContent(
    private val items: List<DiscussionInfo>,
    private val filterState: DiscussionPaginator,
    private val listState: LazyListState,
    private val hasFilter: Boolean,
    private val loadState: DiscussionPaginator,
    private val headerState: MutableIntState,
    private val navigator: TaskRunner<*>,
    private val searchQuery: MutableState<String>,
    private val theme: ThemeColors,
    private val repository: DiscussionRepository,
    private val pendingState: MutableState<String?>,
    private val createState: MutableState<Boolean>,
    private val clickHandler: NavigationController,
    private val sortKey: String,
    private val tagFilter: String
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyColumn: LazyListScope) {
        // Header item
        val headerItemContent = DiscussionListItem(
            headerState, filterState, navigator, loadState, searchQuery,
            theme, hasFilter, repository, pendingState, createState
        )
        // The header is a composable function object called by hand, with the item's composer and
        // 0 as its changed flags.
        lazyColumn.item { headerItemContent(this, currentComposer, 0) }

        // Discussion items
        @Suppress("UNCHECKED_CAST")
        lazyColumn.items(items, key = IdGenerator(2) as (DiscussionInfo) -> Any) { discussion ->
            DiscussionRow(discussion, clickHandler, sortKey, tagFilter, theme)
        }

        // Empty state
        if (items.isEmpty() && filterState.loaded.value && filterState.error() == null && !filterState.isLoading()) {
            // A non-blank query takes precedence over the filter case, so a query of only spaces
            // counts as no query and falls through.
            if (!searchQuery.value.isBlank()) {
                addLabeledItem(
                    lazyColumn,
                    listState,
                    Strings.tr("\u5DF2\u52A0\u8F7D\u8BA8\u8BBA\u4E2D\u6CA1\u6709\u5339\u914D\u9879"),
                    R.drawable.oc_search,
                    Strings.tr("\u6E05\u9664\u641C\u7d22"),
                    FlagResetAction(searchQuery, 9)
                )
            } else if (hasFilter && loadState.items.isNotEmpty()) {
                // Reached with no query while a filter is active and loaded discussions exist, so
                // the filter alone hides them; the action acts on createState.
                addLabeledItem(
                    lazyColumn,
                    listState,
                    Strings.tr("\u6B64\u7B5B\u9009\u4E0B\u6CA1\u6709\u5DF2\u52A0\u8F7D\u7684\u8BA8\u8BBA"),
                    R.drawable.oc_comment_discussion,
                    Strings.tr("\u53D1\u8D77\u65B0\u8BA8\u8BBA"),
                    FlagResetAction(createState, 10)
                )
            } else {
                // Passing null for both the action label and the action adds the message with no
                // button.
                addLabeledItem(
                    lazyColumn,
                    listState,
                    Strings.tr("\u6B64\u7B5B\u9009\u4E0B\u6CA1\u6709\u5DF2\u52A0\u8F7D\u7684\u8BA8\u8BBA"),
                    R.drawable.oc_comment_discussion,
                    null,
                    null
                )
            }
        }

        // The load-more footer follows the rows and any empty-state item, whether or not the list
        // is empty.
        lazyColumn.item { LoadMoreItem(filterState, 1).invoke(this) }

        k1.g_2.b(lazyColumn, null, SearchScreens.lambdaConstant29, 3)
    }
}
