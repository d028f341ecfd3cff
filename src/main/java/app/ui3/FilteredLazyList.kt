/*
 * Fills a lazy list: after the header, the paged source's items followed by the extra labels pass
 * through optional filter, sort and de-duplication steps. The result is then emitted either flat
 * or as groups, each preceded by its own header item. One trailing item shows the footer, keyed as
 * empty when nothing is left after these steps. Each optional step is skipped when its function is
 * null, and the steps run in the order filter, sort, distinct, group.
 */
package app.ui3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.nav.PagedSource
import java.util.Comparator

internal class FilteredLazyList(
    private val header: (LazyListScope) -> Unit,
    private val state: PagedSource<*>,
    private val labels: List<Any?>,
    private val filter: ((Any?) -> Boolean)?,
    private val comparator: Comparator<Any?>?,
    private val distinctBy: ((Any?) -> Any?)?,
    private val groupBy: ((Any?) -> Any?)?,
    private val collapsible: Boolean,
    private val itemContent: @Composable LazyItemScope.(Any?) -> Unit,
    private val expandable: Boolean,
    private val groupHeaderContent: @Composable LazyItemScope.(List<Any?>) -> Unit,
    private val listState: LazyListState,
    private val showFooter: Boolean,
    private val footerTitle: String,
    private val pageSize: Int,
    private val query: String,
    private val sortOrder: String,
    private val onRetry: () -> Unit,
    private val onLoadMore: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        header(scope)
        // Labels come after the source items and go through the same filtering and sorting as they
        // do.
        val items = state.items + labels
        val filterFn = filter
        val filtered = if (filterFn != null) items.filter { filterFn(it) } else items
        val sortComparator = comparator
        val sorted = if (sortComparator != null) filtered.sortedWith(sortComparator) else filtered
        val item = distinctBy
        // Keeps the first element seen for each key. Because this runs after sorting, the
        // comparator decides which duplicate survives: keys a, b, a keep only the first and second
        // elements.
        val distinctItems = if (item != null) {
            val seenKeys = java.util.HashSet<Any?>()
            val unique = ArrayList<Any?>()
            val iterator = sorted.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (seenKeys.add(item(element))) {
                    unique.add(element)
                }
            }
            unique
        } else sorted
        val groupKeyOf = groupBy
        if (groupKeyOf == null) {
            addItems(
                scope, item, collapsible, itemContent, expandable, distinctItems
            )
        } else {
            // Kotlin's groupBy keeps keys in first-appearance order and keeps element order within
            // each group, so the earlier sort carries into every group.
            val groups = distinctItems.groupBy { element -> groupKeyOf(element) }.entries
            val groupIterator = groups.iterator()
            while (groupIterator.hasNext()) {
                val entry = groupIterator.next()
                val groupKey = entry.key
                val groupItems = entry.value
                // Header keys are built from the group key's string form with a prefix, so each
                // distinct string gives one header key, separate from the item keys.
                scope.item(key = "__group__$groupKey") {
                    groupHeaderContent(groupItems)
                }
                addItems(
                    scope, item, collapsible, itemContent, expandable, groupItems
                )
            }
        }
        // The key is chosen from whether any items remain, and the same string is handed to
        // ListFooterContent together with the paging and query values.
        scope.item(key = if (distinctItems.isEmpty()) "__empty__" else "__footer__") {
            ListFooterContent(
                distinctItems, listState,
                if (distinctItems.isEmpty()) "__empty__" else "__footer__",
                state,
                showFooter,
                footerTitle,
                pageSize,
                query,
                sortOrder,
                onRetry,
                onLoadMore
            )
        }
    }
}
