/*
 * Fills the contributor statistics list in a fixed order: a range header, an optional status
 * notice, a summary row for statistics-sourced data, one body section chosen from the snapshot and
 * summary, and a closing item that is always added. The body branches are tested in order, so
 * empty records win over a custom-range date error, which wins over an unavailable range, then a
 * non-empty contributor list, then a fixed no-contributors item. Only the contributor branch
 * filters by searchQuery, and it feeds the same filtered list to the search status, ranking
 * header, rows and paging check.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.screens.ComposeLambda2 as ContributionItemBlock
import app.ui.screens.ComposeBlockLambda as SnapshotNoticeBlock
import com.pelbevex.data.ContributionDateValidation
import com.pelbevex.data.ContributionRange
import com.pelbevex.data.ContributionSnapshot
import com.pelbevex.data.ContributionSource
import com.pelbevex.data.ContributionStatus
import com.pelbevex.data.ContributionSummary
import com.pelbevex.data.ContributorListState
import com.pelbevex.data.ContributorPager
import com.pelbevex.data.contributorMatches
import app.ui3.IndexedItemGetter
import app.nav.AnyTaskRunner as Router
import app.theme.ThemeColors as DisplaySettings
import app.ui.ScreenLambda
import app.ui4.ScreenLambda as SnapshotStatusItem

/**
 * searchText and listFilter must hold Strings whenever the list is built, because they are read
 * with as String casts that throw otherwise.
 */
class ContributorListContent(
    val loading: Boolean,
    val currentSnapshot: ContributionSnapshot?,
    val snapshot: ContributionSnapshot,
    val owner: String,
    val repo: String,
    val range: ContributionRange,
    val dateValidation: ContributionDateValidation,
    val summary: ContributionSummary,
    val searchQuery: String,
    val selectionIndex: MutableIntState,
    val rangeMenuState: MutableState<*>,
    val customRangeState: MutableState<*>,
    val settings: DisplaySettings,
    val router: Router,
    val searchText: MutableState<Any?>,
    val listFilter: MutableState<Any?>,
    val pager: ContributorPager,
    val listState: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(
            content = composableLambdaInstance(
                221634101,
                true,
                ContributionHeaderItem(snapshot, range, selectionIndex, dateValidation, rangeMenuState, customRangeState, settings),
            ).asItemContent()
        )
        // A notice appears while loading, when the current snapshot carries a message, or when the
        // snapshot is truncated. A null currentSnapshot counts as having no message.
        if (loading || currentSnapshot?.message != null || snapshot.truncated) {
            scope.item(
                content = composableLambdaInstance(
                    1280871674,
                    true,
                    SnapshotStatusItem(router, loading, currentSnapshot, snapshot, 2),
                ).asItemContent()
            )
        }
        if (snapshot.source == ContributionSource.Statistics) {
            scope.item(
                content = composableLambdaInstance(-1315347677, true, ScreenLambda(range, settings, summary, snapshot, 8).asRow()).asItemContent()
            )
        }
        // With no records, the empty-state block is shown. For contributor-list data whose status
        // is not Empty, the search field and the items from renderContributorListItems follow it.
        if (snapshot.records.isEmpty()) {
            scope.item(
                content = composableLambdaInstance(73747261, true, ContributionItemBlock(18, snapshot, router)).asItemContent()
            )
            if (snapshot.source == ContributionSource.ContributorList && snapshot.status != ContributionStatus.Empty) {
                scope.item(
                    content = composableLambdaInstance(
                        -1091523113,
                        true,
                        SearchFieldItem(searchText.value as String, SearchQueryChange(searchText, listFilter, 1)),
                    ).asItemContent()
                )
                // Passes true where the contributor branch passes matches.isEmpty(), since this
                // branch draws no filtered rows of its own.
                renderContributorListItems(scope, owner, repo, searchText.value as String, listFilter.value as String, true, StateSetter(listFilter, 6))
            }
        } else if (range == ContributionRange.Custom && dateValidation.error != null) {
            scope.item(content = StaticItems.customRangeErrorItem.asItemContent())
        } else if (summary.rangeUnavailable) {
            scope.item(
                content = composableLambdaInstance(-1523288523, true, SnapshotNoticeBlock(10, snapshot)).asItemContent()
            )
        } else if (summary.contributors.isNotEmpty()) {
            // withIndex keeps each contributor's position in the full summary, so a match keeps it
            // after filtering. For example, if only the first and third contributors match,
            // matches holds indices 0 and 2.
            val matches = summary.contributors.withIndex().filter { contributorMatches(it.value.author, searchQuery) }
            scope.item(
                content = composableLambdaInstance(
                    -1091523113,
                    true,
                    SearchFieldItem(searchText.value as String, SearchQueryChange(searchText, listFilter, 2)),
                ).asItemContent()
            )
            // The search status only appears while a query is active.
            if (searchQuery.isNotEmpty()) {
                scope.item(
                    content = composableLambdaInstance(-656785895, true, ContributorSearchStatus(matches, pager, listState)).asItemContent()
                )
            }
            scope.item(
                content = composableLambdaInstance(-1766096492, true, ContributorRankingHeader(range, matches, settings)).asItemContent()
            )
            // A placeholder item is added when the query filters out every contributor.
            if (matches.isEmpty()) {
                scope.item(
                    content = composableLambdaInstance(-1272433406, true, ContributorItems(listState, 0)).asItemContent()
                )
            }
            renderContributorListItems(scope, owner, repo, searchText.value as String, listFilter.value as String, matches.isEmpty(), StateSetter(listFilter, 5))
            val row = composableLambdaInstance(
                802480018,
                true,
                ContributorItemContent(ArrayList(matches), range, snapshot, owner, repo, dateValidation, summary),
            )
            // Each row's key is the author's login. It falls back to "#" plus the row's position
            // in matches, e.g. "#2" for the third match with no author or login. The row lambda is
            // built once and called with each index.
            scope.items(
                matches.size,
                { i -> matches[i].value.author?.login ?: "#$i" },
                IndexedItemGetter(4, ArrayList(matches)),
            ) { index -> row.invoke(this, index, currentComposer, 0) }
            // Offer the next page only while the list is not filtered.
            if (searchQuery.isEmpty() && (listState.value as ContributorListState).nextPage != null) {
                // listState must hold a ContributorListState for the nextPage check above, or the
                // cast throws.
                scope.item(
                    content = composableLambdaInstance(-1348271967, true, ContributionItemBlock(16, pager, listState)).asItemContent()
                )
            }
        } else {
            // Reached when records exist, the range has no date error, the range is available, and
            // the summary lists no contributors.
            scope.item(content = StaticItems.noContributorsItem.asItemContent())
        }
        // The closing item is added after every branch, including the error and empty ones.
        scope.item(
            content = composableLambdaInstance(-1335406178, true, ContributionItemBlock(17, snapshot, settings)).asItemContent()
        )
    }
}

// Lazy item content is supplied as prebuilt composable lambdas, called as themselves (a cast to the item's function
// type checks an arity that ComposableLambdaImpl does not report).
private fun ComposableLambda.asItemContent(): @Composable LazyItemScope.() -> Unit = { this@asItemContent.invoke(this, currentComposer, 0) }

// A block drawn with the composer alone (ScreenLambda's), as a list row.
private fun ((Any?, Any?) -> Any).asRow(): (Any?, androidx.compose.runtime.Composer, Int) -> Unit = { _, composer, changed -> this(composer, changed) }
