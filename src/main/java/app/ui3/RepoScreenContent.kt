package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.CommitDetail
import app.nav.NavigationController
import app.theme.LocalAppColors
import app.ui4.SearchScreens
import com.pelbevex.R
import com.pelbevex.data.BlameRange
import com.pelbevex.data.BlameSnapshot
import com.pelbevex.data.CodeReading
import com.pelbevex.nav.Loader

/**
 * Bodies of two repository screens, in compiled form (their padding is the receiver), picked by
 * [kind]. The repository home's body and its star row are app.ui4.RepoScreenContent (kinds 0 and 1).
 *
 * Kind 2, the code search of one repository (SearchScreens.showRepoSearch): the search field
 * ([first], the text typed) and, once a search was submitted ([second], the keyword searched for),
 * its hits in the repository.
 *
 * Kind 3, the blame of one file (SearchScreens.showBlame): the state of the blame load [first]
 * and, once loaded, the file's ranges with the commit that last changed each; [second] says whether
 * the lines of each range are shown under it.
 */
class RepoScreenContent(
    private val first: Any?,
    private val second: MutableState<*>,
    private val owner: String,
    private val name: String,
    private val fifth: Any?,
    private val kind: Int,
) : (PaddingValues, Composer, Int) -> Unit {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        compiled.composed(composer, changed) {
            when (kind) {
                2 -> RepoSearch(padding)
                else -> Blame(padding)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun RepoSearch(padding: PaddingValues) {
        val query = first as MutableState<String>
        val keyword = second as MutableState<String>
        val focus = fifth as FocusManager
        Column(Modifier.fillMaxSize().padding(padding)) {
            FormControls.showTextField(
                query.value,
                { query.value = it },
                placeholder = Strings.localized("搜索代码"),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = {
                    SearchScreens.submitSearch(focus, query, keyword, owner, name)
                }),
            )
            if (keyword.value.isBlank()) {
                IssueUiUtils.EmptyStateView(Strings.localized("输入关键词搜索仓库中的代码"), R.drawable.oc_search, Modifier.fillMaxSize())
            } else {
                SearchScreens.showCodeSearch(CodeReading.searchQuery(keyword.value, owner, name))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Blame(padding: PaddingValues) {
        val task = first as Loader<*>
        val showLines = second as MutableState<Boolean>
        val navController = fifth as NavigationController
        val snapshot = task.result.value as BlameSnapshot?
        val error = task.error()
        val modifier = Modifier.fillMaxSize().padding(padding)
        when {
            snapshot == null && error != null -> IssueUiUtils.ErrorStateView(error, modifier, onRetry = { task.refresh(true) })
            snapshot == null -> IssueUiUtils.LoadingIndicator(modifier)
            snapshot.ranges.isEmpty() ->
                IssueUiUtils.EmptyStateView(Strings.localized("该文件没有可用的行归因"), R.drawable.oc_file, modifier)
            else -> {
                val colors = LocalAppColors.current
                LazyColumn(modifier) {
                    item {
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .clickable { showLines.value = !showLines.value }
                                .padding(horizontal = 16.dp, vertical = 6.dp),
                        ) {
                            Text("$owner/$name · ${snapshot.commit.take(7)}", color = colors.textSecondary, fontSize = 12.sp)
                            val note = snapshot.sourceNote
                            if (note != null) Text(note, color = colors.note, fontSize = 12.sp)
                            Text(
                                Strings.localized(if (showLines.value) "隐藏代码" else "显示代码"),
                                color = colors.accent,
                                fontSize = 12.sp,
                            )
                        }
                    }
                    items(snapshot.ranges) { range -> BlameRangeRow(range, snapshot, navController, showLines.value) }
                }
            }
        }
    }

    /** One range: its commit's message, author, date and short sha, its lines; a tap opens the commit. */
    @Composable
    private fun BlameRangeRow(range: BlameRange, snapshot: BlameSnapshot, navController: NavigationController, showLines: Boolean) {
        val colors = LocalAppColors.current
        Column(
            Modifier
                .fillMaxWidth()
                .clickable { navController.navigate(CommitDetail(owner, name, range.commit)) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            Text(
                range.message,
                color = colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            val date = range.date?.take(10)
            Text(
                listOfNotNull(range.author.ifEmpty { null }, date, range.commit.take(7), "L${range.start}-${range.end}").joinToString(" · "),
                color = colors.textSecondary,
                fontSize = 12.sp,
            )
            if (showLines) {
                val lines = snapshot.lines.subList(
                    (range.start - 1).coerceIn(0, snapshot.lines.size),
                    range.end.coerceIn(0, snapshot.lines.size).coerceAtLeast((range.start - 1).coerceIn(0, snapshot.lines.size)),
                )
                lines.forEachIndexed { index, line ->
                    Text(
                        "${range.start + index}  $line",
                        color = colors.textPrimary,
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Monospace,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}
