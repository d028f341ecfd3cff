package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch.launchTask
import app.i18n.Strings
import app.nav.Commits
import app.nav.LocalNavController
import app.theme.LocalAppColors
import app.theme.ThemeColors
import app.ui3.AvatarImage
import app.ui3.IssueUiUtils
import com.pelbevex.data.ContributionDateValidation
import com.pelbevex.data.ContributionRange
import com.pelbevex.data.ContributionSnapshot
import com.pelbevex.data.ContributionStats
import com.pelbevex.data.ContributorContribution
import com.pelbevex.data.ContributorListState
import com.pelbevex.data.ContributorPager
import com.pelbevex.data.ContributorScanPhase
import compiled.composed

/*
 * The rows of the contributors screen's list (ContributorListContent) that the tree did not hold: the range header,
 * the search field and its lookup of a full login, the search's status and the ranking's heading.
 */

/**
 * The range header: a chip per range ([selection] holds the chosen range's ordinal); for Custom the two dates
 * ([start], [end], as YYYY-MM-DD) and their [validation] error.
 */
internal fun ContributionHeaderItem(
    snapshot: ContributionSnapshot, range: ContributionRange, selection: MutableIntState, validation: ContributionDateValidation,
    start: MutableState<*>, end: MutableState<*>, colors: ThemeColors,
): (Any?, Composer, Int) -> Unit = row {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            for (entry in ContributionRange.entries) {
                FilterChip(selected = entry == range, onClick = { selection.intValue = entry.ordinal }, label = { Text(Strings.localized(entry.label)) })
            }
        }
        if (range == ContributionRange.Custom) {
            @Suppress("UNCHECKED_CAST")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(start.value as String, { (start as MutableState<Any?>).value = it }, Modifier.weight(1f), singleLine = true, label = { Text(Strings.localized("开始日期")) })
                OutlinedTextField(end.value as String, { (end as MutableState<Any?>).value = it }, Modifier.weight(1f), singleLine = true, label = { Text(Strings.localized("结束日期")) })
            }
            validation.error?.let { Text(it, Modifier.padding(top = 4.dp), color = colors.error, fontSize = 12.sp) }
        }
        if (snapshot.records.isNotEmpty()) {
            Text(Strings.format("共 {0} 位贡献者", snapshot.records.size), Modifier.padding(top = 4.dp), color = colors.secondaryText, fontSize = 12.sp)
        }
    }
}

/** The contributors' search field: [text], each edit handed to [onChange]. */
internal fun SearchFieldItem(text: String, onChange: (String) -> Unit): (Any?, Composer, Int) -> Unit = row {
    AvatarImage.showSearchField(text, onChange, Strings.localized("搜索贡献者"), Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
}

/** An edit of the search field (kinds 1 and 2 alike): the new [text], and the login looked up before is dropped. */
@Suppress("UNUSED_PARAMETER")
internal fun SearchQueryChange(text: MutableState<Any?>, lookup: MutableState<Any?>, kind: Int): (String) -> Unit = {
    text.value = it
    lookup.value = ""
}

/**
 * The lookup of a full login in the whole repository: while nothing loaded matches ([empty]) a button looks up the
 * typed [text] (handed to [onLookup]); the looked-up [lookup] shows its commit count (ContributionStats.authorCommits)
 * and opens its commits.
 */
internal fun renderContributorListItems(
    scope: LazyListScope, owner: String, repo: String, text: String, lookup: String, empty: Boolean, onLookup: (Any?) -> Any,
) {
    val login = text.trim().removePrefix("@")
    if (empty && login.isNotEmpty() && login != lookup) {
        scope.item {
            TextButton(onClick = { onLookup(login) }, Modifier.padding(horizontal = 8.dp)) {
                Text(Strings.format("在整个仓库中查找 {0}", login), color = LocalAppColors.current.accent)
            }
        }
    }
    if (lookup.isNotEmpty()) {
        scope.item(key = "lookup:$lookup") {
            val nav = LocalNavController.current
            val colors = LocalAppColors.current
            val task = launchTask("author-commits:$owner/$repo:$lookup", remember(lookup) { { _: Boolean -> ContributionStats.authorCommits(owner, repo, lookup) } })
            val count = task.result
            Text(
                when {
                    count != null -> Strings.format("{0}：{1} 次提交", lookup, count)
                    task.error != null -> task.error!!
                    else -> Strings.localized("正在查找…")
                },
                Modifier.fillMaxWidth().clickable { nav.pushScreen(Commits(owner, repo, null, null, lookup, null, null)) }.padding(horizontal = 16.dp, vertical = 10.dp),
                color = colors.textPrimary, fontSize = 14.sp,
            )
        }
    }
}

/** While a query is typed: how many of the loaded contributors match, and the scan through the remaining pages. */
internal fun ContributorSearchStatus(
    matches: List<IndexedValue<ContributorContribution>>, pager: ContributorPager, listState: MutableState<Any?>,
): (Any?, Composer, Int) -> Unit = row {
    val colors = LocalAppColors.current
    val state = listState.value as ContributorListState
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        Text(Strings.format("{0} 位匹配", matches.size), Modifier.weight(1f), color = colors.secondaryText, fontSize = 12.sp)
        if (state.scanPhase == ContributorScanPhase.Scanning) {
            IssueUiUtils.LoadingIndicator()
            TextButton(onClick = { pager.stopScan() }) { Text(Strings.localized("停止")) }
        }
    }
}

/** The ranking's heading: the range and how many contributors it lists. */
internal fun ContributorRankingHeader(
    range: ContributionRange, matches: List<IndexedValue<ContributorContribution>>, colors: ThemeColors,
): (Any?, Composer, Int) -> Unit = row {
    IssueUiUtils.SectionHeader(Strings.format("贡献排名 · {0} · {1} 人", Strings.localized(range.label), matches.size))
}

/** A list row in the compiled form the list's item lambdas take (scope, composer, changed), drawing [content]. */
private fun row(content: @Composable () -> Unit): (Any?, Composer, Int) -> Unit = { _, composer, changed -> composed(composer, changed, content) }
