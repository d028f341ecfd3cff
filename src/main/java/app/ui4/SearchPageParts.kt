package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.LocalNavigator
import app.nav.PagedSource
import app.theme.LocalAppColors
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.SearchHistoryEntry
import com.pelbevex.data.SearchType

/*
 * The frame, result list and history of the global search screen (SearchResults.kt).
 */

/**
 * The search screen's frame (IssueUiUtils.ScreenScaffold): the top bar with [title] and, when [showBack], the
 * back arrow; [content] in a column below it.
 */
@Composable
fun SearchHintDialog(title: String, showBack: Boolean, content: @Composable ColumnScope.() -> Unit) {
    val navigator = LocalNavigator.current
    IssueUiUtils.ScreenScaffold(title, onBack = if (showBack) navigator::back else null) { padding ->
        Column(Modifier.fillMaxSize().padding(padding), content = content)
    }
}

/**
 * A search's paged results (IssueUiUtils.PagedListContent) in [listState]: the rows of [source]'s items, keyed
 * by [itemKey] when given, after the [header] items; [emptyText] with [emptyDrawable] when there are none.
 */
@Composable
fun <T> PagedListContent(
    source: PagedSource<T>,
    listState: LazyListState,
    emptyText: String,
    emptyDrawable: Int,
    itemKey: ((T) -> Any)? = null,
    header: (LazyListScope.() -> Unit)? = null,
    itemContent: @Composable (T) -> Unit,
) {
    val row: @Composable (LazyItemScope, T) -> Unit = { _, item -> itemContent(item) }
    IssueUiUtils.PagedListContent(
        source, listState = listState, emptyText = emptyText, emptyIcon = emptyDrawable, header = header,
        key = itemKey, itemContent = row,
    )
}

/**
 * The past searches of [history], newest first, each with its type; a tap runs it again ([onSearch]), the cross
 * drops it ([onRemove]), and [onClear] empties the list. Nothing shows while the history is empty.
 */
@Composable
fun searchHistoryList(
    history: List<SearchHistoryEntry>,
    onSearch: (SearchHistoryEntry) -> Unit,
    onRemove: (SearchHistoryEntry) -> Unit,
    onClear: () -> Unit,
) {
    if (history.isEmpty()) return
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(Strings.localized("最近搜索"), color = colors.textSecondary, fontSize = 13.sp, modifier = Modifier.weight(1f))
            TextButton(onClick = onClear) { Text(Strings.localized("清空")) }
        }
        history.forEach { entry -> searchHistoryItem(entry, onSearch, onRemove) }
    }
}

/** One past search of [searchHistoryList]: its type and query; a tap runs it again ([onSearch]), the cross drops it ([onRemove]). */
@Composable
fun searchHistoryItem(entry: SearchHistoryEntry, onSearch: (SearchHistoryEntry) -> Unit, onRemove: (SearchHistoryEntry) -> Unit) {
    val colors = LocalAppColors.current
    val labels = SearchType.INSTANCE.labels
    Row(
        Modifier.fillMaxWidth().clickable { onSearch(entry) }.padding(start = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            labels.getOrElse(entry.type) { labels.last() },
            color = colors.textSecondary, fontSize = 12.sp, modifier = Modifier.padding(end = 8.dp),
        )
        Text(
            entry.query, color = colors.textPrimary, fontSize = 14.sp, maxLines = 1,
            overflow = TextOverflow.Ellipsis, modifier = Modifier.weight(1f),
        )
        IconButton(onClick = { onRemove(entry) }) {
            Icon(painterResource(R.drawable.oc_x), contentDescription = Strings.localized("删除"))
        }
    }
}
