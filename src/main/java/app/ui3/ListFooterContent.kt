package app.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.nav.PagedSource
import app.theme.AppTheme

/**
 * Adds [items] to [scope] as FilteredLazyList lays out a flat list or one group, each keyed by [key] when given and
 * drawn by [itemContent]. [collapsible] and [expandable] are the list's flags as FilteredLazyList hands them on; no
 * caller in the tree tells what they change, so they change nothing here.
 */
internal fun addItems(
    scope: LazyListScope,
    key: ((Any?) -> Any?)?,
    collapsible: Boolean,
    itemContent: @Composable LazyItemScope.(Any?) -> Unit,
    expandable: Boolean,
    items: List<Any?>,
) {
    scope.items(items.size, key = key?.let { keyOf -> { index: Int -> keyOf(items[index]) ?: index } }) { index -> itemContent(items[index]) }
}

/**
 * The last item of FilteredLazyList ([key] "__empty__" when [items] is empty, else "__footer__"): the failed page's
 * message with a retry of [state], a spinner while a page loads, the empty state ([emptyText], [emptyIcon], the
 * action [emptyAction] running [onRetry]) when nothing is shown, else [endText] once the last page is in, and
 * before that [onLoadMore], asked for as the footer comes into view.
 */
@Composable
internal fun LazyItemScope.ListFooterContent(
    items: List<Any?>,
    listState: LazyListState,
    key: String,
    state: PagedSource<*>,
    showFooter: Boolean,
    emptyText: String,
    emptyIcon: Int,
    emptyAction: String,
    endText: String,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
) {
    val error = state.errorMessage
    when {
        error != null -> IssueUiUtils.ErrorMessageRow(error, Modifier.padding(horizontal = 16.dp)) { state.retryLoad() }
        state.isLoading || state.isAppending -> IssueUiUtils.LoadingIndicator(Modifier.fillMaxWidth())
        key == "__empty__" -> LazyItemContent(emptyText, emptyIcon, listState, emptyAction, onRetry)(this)
        state.isEndReached -> if (showFooter && endText.isNotEmpty()) {
            Text(endText, Modifier.fillMaxWidth().padding(16.dp), color = AppTheme.textSecondary, textAlign = TextAlign.Center)
        }
        else -> LaunchedEffect(items.size) { onLoadMore() }
    }
}
