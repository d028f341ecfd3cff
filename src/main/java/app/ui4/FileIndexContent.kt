/*
 * Composes the file finder's body as a function object that takes the scaffold padding: a filter
 * field bound to filter, then one of four states chosen from the loader's result and error and
 * from matches. This class only reads matches and never writes it, so the list shows whatever that
 * state holds after each filter change. Each listed entry navigates to a FileView built from
 * owner, name, the entry's path and ref.
 */
package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.FileView
import app.nav.NavigationController
import app.theme.LocalAppColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.FileMatches
import com.pelbevex.data.RepositoryTreeEntry
import com.pelbevex.nav.Loader

/**
 * The file finder's body (SearchScreens.showFileIndex), in compiled form: the filter field, then
 * the spinner while the index loads, its error with a retry, or the matching files (how many
 * matched, the first ones listed); a tap opens the file at [ref].
 */
class FileIndexContent(
    private val filter: MutableState<String>,
    private val loader: Loader<List<RepositoryTreeEntry>>,
    private val navController: NavigationController,
    private val owner: String,
    private val name: String,
    private val ref: String?,
    private val matches: MutableState<FileMatches>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        compiled.composed(composer, changed) {
            val colors = LocalAppColors.current
            // The scaffold padding is applied first, so neither the field nor the list sits under
            // the scaffold's bars.
            Column(Modifier.fillMaxSize().padding(padding)) {
                FormControls.showTextField(
                    filter.value,
                    { filter.value = it },
                    placeholder = Strings.localized("输入文件名或路径"),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                )
                // The error is read once into a local, so the branches below test the same value.
                val error = loader.error()
                when {
                    // Branch order matters: the error view shows only while there is no result, so
                    // once a result exists a later failed load leaves the list in place. Retry
                    // passes true, the flag FileIndexFetcher treats as a request for fresh data.
                    loader.result.value == null && error != null ->
                        IssueUiUtils.ErrorStateView(error, Modifier.fillMaxSize(), onRetry = { loader.refresh(true) })
                    // No result and no error means the index is still loading.
                    loader.result.value == null -> IssueUiUtils.LoadingIndicator(Modifier.fillMaxSize())
                    // Reached only once a result exists; a total of 0 shows the empty view instead
                    // of a header over an empty list.
                    matches.value.total == 0 ->
                        IssueUiUtils.EmptyStateView(Strings.localized("没有匹配的文件"), R.drawable.oc_file, Modifier.fillMaxSize())
                    else -> {
                        val found = matches.value
                        // The header names both counts only when the list was cut: a total of 250
                        // with 100 entries shows both numbers, while 40 with 40 entries shows only
                        // the total.
                        Text(
                            if (found.total > found.entries.size) Strings.format("{0} 个匹配，显示前 {1} 个", found.total, found.entries.size)
                            else Strings.format("{0} 个匹配", found.total),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
                            color = colors.textSecondary,
                            fontSize = 12.sp,
                        )
                        LazyColumn(Modifier.fillMaxSize()) {
                            // Rows are keyed by path, so they keep their identity as the filter
                            // changes; paths must be unique within entries.
                            items(found.entries, key = { it.path }) { entry ->
                                Column(
                                    Modifier
                                        .fillMaxWidth()
                                        .clickable { navController.navigate(FileView(owner, name, entry.path, ref, null)) }
                                        .padding(horizontal = 16.dp, vertical = 10.dp),
                                ) {
                                    // The part after the last slash is the file name:
                                    // "src/a/Main.kt" gives "Main.kt", and "README.md" has no
                                    // slash and stays whole.
                                    Text(entry.path.substringAfterLast('/'), color = colors.textPrimary, fontSize = 14.sp)
                                    Text(
                                        entry.path,
                                        color = colors.textSecondary,
                                        fontSize = 12.sp,
                                        maxLines = 1,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
