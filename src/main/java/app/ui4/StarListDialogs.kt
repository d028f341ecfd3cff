/*
 * Adds the items of a lazy list through its LazyListScope. First come two items under fixed keys:
 * the header and the search bar with its sort row. Then comes one item per entry of orderedLists,
 * keyed by the list's id. The state holders arrive typed as MutableState<*> and are cast where
 * they are used. Only the row click writes to a holder here, setting open; the header and the
 * search callbacks get the other holders.
 */
package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import com.pelbevex.data.GitHubStarList
import screens.SearchListUi

/**
 * The overview of StarListScreen (a login's GitHub lists): the lists' header with 新建 GitHub 列表 ([canCreate]; it
 * clears [editing] and sets [creating], ScreenContent mode 0), the search and sort of [search] (the home's
 * "home-lists:" state), then [orderedLists], a row opening its list ([open] takes its id) unless [loading] or [busy].
 */
internal class StarListDialogs(
    private val orderedLists: List<GitHubStarList>,
    private val lists: List<GitHubStarList>,
    private val owner: Boolean,
    private val canCreate: Boolean,
    private val editing: MutableState<*>,
    private val creating: MutableState<*>,
    private val search: SearchListUi.State,
    private val loading: Boolean,
    private val busy: MutableState<*>,
    private val status: MutableState<*>,
    private val open: MutableState<*>,
) : (LazyListScope) -> Unit {
    /**
     * These casts are unchecked; because of type erasure a holder of another type passes the cast
     * and only fails where its value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // The fixed keys let the lazy list keep these two items apart from the list rows and keep
        // their state when the rows change.
        scope.item("lists-header") {
            // The header's lambda is built again on each composition and applied to this item's
            // scope.
            ScreenContent(lists, owner, canCreate, editing as MutableState<GitHubStarList?>, creating as MutableState<Boolean>)(this)
        }
        scope.item("lists-search") {
            // remember(search) keeps the same setter and action objects for as long as the same
            // search state is passed, so the search bar keeps getting the same callbacks.
            SearchListUi.searchBar(
                search.primaryText.value as String, search.secondaryText.value as String, remember(search) { SearchStateSetter(search, 2) },
                remember(search) { SearchStateAction(search, 4) }, remember(search) { SearchStateAction(search, 5) },
                Strings.translate("搜索 Star 列表"), Strings.translate("名称或描述"),
                Modifier.fillMaxWidth().padding(horizontal = 12.dp), currentComposer, 0,
            )
            SearchListUi.sortRow(
                SearchListUi.sortOptions, search.sortIndex.intValue, search.ascending(), remember(search) { SearchStateSetter(search, 3) },
                remember(search) { SearchStateAction(search, 6) }, null, false, currentComposer, 0, 96,
            )
        }
        // Keying by id lets a row keep its identity when sorting or searching moves it.
        scope.items(orderedLists, key = { it.id }) { list ->
            val colors = LocalAppColors.current
            // Both flags are read on every composition, so a row stops taking taps while a load or
            // write runs. A tap only stores the id in open.
            Row(Modifier.fillMaxWidth().clickable(enabled = !loading && !StarListBatch.isSet(busy)) { (open as MutableState<Any?>).value = list.id }
                .padding(horizontal = 16.dp, vertical = 10.dp)) {
                Column(Modifier.weight(1f)) {
                    Text(list.name, color = colors.textPrimary, fontSize = 15.sp)
                    // Only an empty description is skipped; a description of spaces still takes a
                    // line.
                    if (list.description.isNotEmpty()) Text(list.description, color = colors.textSecondary, fontSize = 12.sp, maxLines = 2)
                }
                // The count is put in place of {0}, so 3 shows as "3 个仓库".
                Text(Strings.format("{0} 个仓库", list.count), color = colors.textSecondary, fontSize = 12.sp)
            }
        }
    }
}
