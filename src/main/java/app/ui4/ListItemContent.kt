/*
 * Renders the row at one index of a mixed list, where kind picks both the element type to cast to
 * and the layout, and payload carries whatever that layout needs: an upload expansion state, a
 * navigation controller, an expanded-id state, a project composable, or a value handed to the
 * star-list click task. The four-argument invoke goes through compiled.composed to the
 * scope-and-index invoke, which enters the LazyItemScope extension that does the work. Each click
 * and semantics callback is built inside remember, keyed on its inputs, so the same instance is
 * reused across recompositions until an input changes.
 */
package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelbevex.R
import com.pelbevex.data.AppLogEntry
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.ProjectItem
import com.pelbevex.data.RecentRepository
import com.pelbevex.data.SearchHistoryEntry
import com.pelbevex.data.UploadItem
import app.ui3.IssueUiUtils.IconImage
import app.ui.DataLoaderLambda
import app.ui3.MultiTask
import app.ui3.IssueUiUtils.SeparatorLine
import app.nav.NavigationController
import app.theme.LocalAppColors as LocalThemeColors

/**
 * items must hold the element type that kind expects, or the cast in the matching branch throws
 * ClassCastException when that row is drawn.
 */
class ListItemContent(
    private val items: List<Any>,
    private val payload: Any,
    private val kind: Int
) : (LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {

    /** The row as the compiled lists call their item content (a ComposableBlock over it: scope, index, composer, changed). */
    override fun invoke(scope: LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) =
        compiled.composed(composer, changed) { invoke(scope, index) }

    /** The row as a lazy list's item content calls it, with the item scope first. */
    @Composable
    @JvmName("invokeIn")
    operator fun invoke(scope: LazyItemScope, index: Int) = with(scope) { invoke(index) }

    /**
     * Runs with the item scope as receiver, which Modifier.weight inside the rows needs.
     */
    @Composable
    @JvmName("invokeRow")
    operator fun LazyItemScope.invoke(index: Int) {
        // Any kind other than 0 to 4 falls to the star-list branch, so kind 7 is drawn as a star
        // list.
        when (kind) {
            0 -> {
                val expansion = payload as UploadTriageState
                val item = items[index] as UploadItem
                // The task is rebuilt only when the expansion state or the item changes; the
                // expanded flag is read on each recomposition.
                UploadItemRow(
                    item,
                    expansion.isExpanded(),
                    remember(expansion, item) { MultiTask(6, expansion, item) }
                )
            }

            // Kinds 1 and 3 cast the whole list to ArrayList, so a list of any other class fails
            // here even when its elements are right.
            1 -> {
                val navCtrl = payload as NavigationController
                @Suppress("UNCHECKED_CAST")
                val repo = (items as ArrayList<RecentRepository>)[index]
                // The row click and the trailing icon button get separate callbacks, so pressing
                // the button does not run the row's click task.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = remember(navCtrl, repo) { MultiTask(8, navCtrl, repo) })
                        .padding(start = 16.dp, end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconImage(resourceId = R.drawable.oc_repo)
                    Text(
                        text = repo.fullName,
                        modifier = Modifier.weight(1f).padding(12.dp),
                        color = LocalThemeColors.current.accent,
                        fontSize = 14.sp
                    )
                    // The button's semantics properties come from a remembered ActionCallbacks
                    // keyed only on the repository.
                    IconButton(
                        onClick = remember(repo) { DataLoaderLambda(3, repo) as () -> Unit },
                        modifier = Modifier.semantics(properties = remember(repo) { ActionCallbacks(7, repo) }),
                        content = SearchScreens.lambdaConstant41 as @Composable () -> Unit
                    )
                }
            }

            2 -> {
                val navCtrl = payload as NavigationController
                val item = items[index] as SearchHistoryEntry
                // Same layout as kind 1, but the text sits in a column with the query above its
                // search-type label.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = remember(navCtrl, item) { MultiTask(9, navCtrl, item) })
                        .padding(start = 16.dp, end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconImage(
                        resourceId = R.drawable.oc_history,
                        tint = LocalThemeColors.current.textSecondary
                    )
                    Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp, vertical = 10.dp)) {
                        // Long queries stop at two lines and end in an ellipsis.
                        Text(
                            text = item.query,
                            color = LocalThemeColors.current.textPrimary,
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                        // An unknown type index shows an empty label
                        val typeLabel = searchTypeLabels().getOrElse(item.type) { "" }
                        Text(
                            text = typeLabel,
                            color = LocalThemeColors.current.textSecondary,
                            fontSize = 11.sp
                        )
                    }
                    IconButton(
                        onClick = remember(item) { DataLoaderLambda(4, item) as () -> Unit },
                        modifier = Modifier.semantics(properties = remember(item) { ActionCallbacks(8, item) }),
                        content = SearchScreens.lambdaConstant39 as @Composable () -> Unit
                    )
                }
                // The separator is drawn below the Row, so it spans the full width under each
                // history entry.
                SeparatorLine()
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val expandedId = payload as MutableState<String?>
                @Suppress("UNCHECKED_CAST")
                val item = (items as ArrayList<AppLogEntry>)[index]
                // Only the entry whose id equals the stored value counts as expanded, so at most
                // one is open at a time, and null leaves all closed.
                val isExpanded = expandedId.value == item.id
                ButtonRows(item, isExpanded, remember(expandedId, item) { MultiTask(10, item, expandedId) })
            }

            4 -> {
                val item = items[index] as ProjectItem
                @Suppress("UNCHECKED_CAST")
                (payload as @Composable (ProjectItem) -> Unit)(item)
            }

            else -> {
                // Unlike the other click tasks, this one is keyed on the untyped payload, with the
                // star list as its second key.
                val starList = items[index] as GitHubStarList
                showStarListItem(
                    star = starList,
                    onContentClick = remember(payload, starList) { MultiTask(16, payload, starList) }
                )
            }
        }
    }
}
