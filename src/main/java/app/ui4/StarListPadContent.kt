/*
 * Builds the star list page body inside a column padded by the scaffold. When paging is on and
 * loading is done, a two-option radio group selects the tab in pagerState and clears the search
 * query. Below it, StarListContent shows the searchable list if searching is enabled and a runner
 * is given. Otherwise drawStarredRepos shows the plain list.
 */
package app.ui4

import androidx.compose.runtime.Composable
import com.pelbevex.data.StarListAccount
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.i18n.Strings
import app.nav.AnyTaskRunner as TaskRunner
import androidx.compose.ui.unit.dp
import app.ui3.FormControls.showRadioGroup
import androidx.compose.ui.Modifier
/** Star list page body: an optional tab switch, then the searchable list or the plain starred list. */
class StarListPadContent(
    val paged: Boolean,
    val loading: Boolean,
    val pagerState: MutableIntState,
    val searchQuery: MutableState<String>,
    val enabled: Boolean,
    val showSearch: TaskRunner?,
    val searchState: Boolean,
    val title: String?,
    val account: StarListAccount,
) {
    @Composable
    fun content(pad: PaddingValues) {
        Column(Modifier.padding(pad)) {
            // The tab switch stays hidden while loading, so the tab cannot change until loading
            // ends.
            if (paged && !loading) {
                showRadioGroup(
                    listOf(Strings.localize("全部 Star"), Strings.localize("列表")),
                    pagerState.intValue,
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    pagerState.intValue = it
                    // Clearing the query here means text typed on one tab is not carried into the
                    // other.
                    searchQuery.value = ""
                }
            }
            // Both conditions are required: enabled alone, without a runner, still falls to the
            // plain list.
            if (enabled && showSearch != null) {
                StarListContent(
                    showSearch,
                    searchState,
                    title,
                    account,
                    searchQuery.value,
                ) {
                    // Each edit made in the list is written back to searchQuery, so the next
                    // composition passes the new text in.
                    searchQuery.value = it
                }
            } else {
                drawStarredRepos(title, searchState)
            }
        }
    }

}
