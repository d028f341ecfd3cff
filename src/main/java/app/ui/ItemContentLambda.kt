package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Strings
import app.ui4.CallbackDispatcher
import app.ui4.StarListBatch
import app.ui4.StarListState
import compiled.composed

/**
 * Lazy list items by kind, of which only kind 3 is built: the controls row of the GitHub star lists' search results
 * (app.ui4.SearchResultsContent), the search field and the sort chips of [state] (a [StarListState]: the typed text,
 * its search committing it as the query, the clear emptying both; the sort option and its direction), enabled
 * unless [busy] (a `Boolean` state) is set or [loading], as the result rows beside it (StarListItemContent).
 */
class ItemContentLambda(
    private val kind: Int,
    private val state: Any?,
    private val busy: Any?,
    private val loading: Boolean,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) {
        val st = state as StarListState
        val enabled = !StarListBatch.isSet(busy as MutableState<*>) && !loading
        app.ui4.SearchBar(
            st.searchText.value, st.query.value, remember(st) { CallbackDispatcher(st, 0) },
            remember(st) { { st.query.value = st.searchText.value.trim() } },
            remember(st) { { st.searchText.value = ""; st.query.value = "" } },
            Strings.translate("名称或描述"), Strings.translate("搜索列表"), Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            currentComposer, 0,
        )
        app.ui4.SortBar(
            app.ui4.listSorts, st.sortOption.intValue, st.isDescending, remember(st) { CallbackDispatcher(st, 1) },
            remember(st) { { st.descending.value = !st.descending.value } }, null, enabled, currentComposer, 0, 0,
        )
    }
}
