/*
 * Builds the star-list search screen's lazy list: a summary row, then a controls row, then either
 * a single no-match row when there are no results or one row per result. The fixed keys summary,
 * controls and no-match let Compose keep those rows' state across recompositions. They must not
 * collide with the result row keys, because Compose throws on duplicate lazy list keys.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.ui.ItemContentLambda
import app.ui.KeyEventHandlerLambda
import app.ui3.LambdaDispatcher
import app.ui3.ListIndexAccess
import app.ui.screens.ComposeBlockLambda
import com.pelbevex.data.GitHubStarList
import k1.c
import k1.item
import app.ui4.ScreenContent as SearchSummaryContent

class SearchResultsContent(
    private val results: List<*>,
    private val lists: List<GitHubStarList>,
    private val loading: Boolean,
    private val expanded: Boolean,
    private val editing: MutableState<GitHubStarList?>,
    private val creating: MutableState<Boolean>,
    private val controlsState: StarListState,
    private val hasMore: Boolean,
    private val filterState: MutableState<Any?>,
    private val onSelect: MutableState<Any?>,
    private val onRefresh: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val escapedChars = value as LazyListScope
        val ce1 = SearchSummaryContent(lists, loading, expanded, editing, creating)
        escapedChars.item(key = "summary") { ce1(this) }
        val ae1 = ItemContentLambda(3, controlsState, filterState, hasMore)
        escapedChars.item(key = "controls", content = r2.d_2(-1163416436, ae1, true))
        when {
            results.isEmpty() -> {
                val ke2 = ComposeBlockLambda(8, controlsState)
                escapedChars.item(key = "no-match", content = r2.d_2(1880213410, ke2, true))
            }

            else -> {
                val b1 = LambdaDispatcher(11)
                val count = results.size
                val nf1 = KeyEventHandlerLambda(12, b1, results)
                val j = ListIndexAccess(results, 4)
                val ce2 = StarListItemContent(
                    results,
                    hasMore,
                    onSelect,
                    onRefresh,
                    filterState,
                )
                // Each result row gets its key from the key lambda built over the results, and its
                // content receives the paging flag together with the selection, refresh and filter
                // states.
                escapedChars.c(count, nf1, j, r2.d_2(802480018, ce2, true))
            }
        }
        return Unit
    }
}
