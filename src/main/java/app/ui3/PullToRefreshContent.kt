/*
 * Hosts a full-size LazyColumn whose item content comes from FilteredLazyList. FilteredLazyList
 * turns the list data, callbacks, paging values and empty-state texts into a LazyListScope
 * builder. The builder is remembered and rebuilt only when one of its inputs changes. The list
 * state and padding go to the LazyColumn itself.
 */
package app.ui3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import app.nav.PagedSource
import java.util.Comparator

class PullToRefreshContent(
    private val listState: LazyListState,
    private val contentPadding: PaddingValues,
    private val onItemClick: (LazyListScope) -> Unit,
    private val router: PagedSource<*>,
    private val items: List<Any?>,
    private val onItemLongClick: ((Any?) -> Boolean)?,
    private val comparator: Comparator<Any?>,
    private val onToggle: (Any?) -> Unit,
    private val expanded: Boolean,
    private val headerContent: @Composable LazyItemScope.(Any?) -> Unit,
    private val showFooter: Boolean,
    private val onFilter: (Any?) -> Unit,
    private val itemContent: @Composable LazyItemScope.(List<Any?>) -> Unit,
    private val loading: Boolean,
    private val query: String,
    private val pageCount: Int,
    private val emptyTitle: String,
    private val emptyMessage: String,
    private val onRetry: () -> Unit,
    private val onLoadMore: () -> Unit
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Keys are compared by equality, so callbacks created anew on each recomposition make this
        // builder rebuild every time. contentPadding is not a key because only the LazyColumn uses
        // it.
        val content = remember(
            onItemClick, router, items, onItemLongClick, comparator, onToggle, expanded,
            headerContent, showFooter, onFilter, itemContent, listState, loading, query,
            pageCount, emptyTitle, emptyMessage, onRetry, onLoadMore
        ) {
            // The argument order differs from the key order (onFilter comes before expanded) and
            // must match the FilteredLazyList signature.
            FilteredLazyList(
                onItemClick, router, items, onItemLongClick, comparator, onToggle, onFilter,
                expanded, headerContent, showFooter, itemContent, listState, loading, query,
                pageCount, emptyTitle, emptyMessage, onRetry, onLoadMore
            )
        }
        // listState is passed both here and to FilteredLazyList, so both work with the same scroll
        // state.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = contentPadding,
            content = content
        )
    }
}
