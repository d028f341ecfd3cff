/*
 * Draws the repository picker: a search field with a filter button, a chip row for choosing the
 * list, removable chips for active filters, and the list itself. Every piece of state lives in the
 * MutableState and MutableIntState fields passed in, so the caller owns it and each edit here
 * recomposes this content. Chip index 3 shows organization repositories loaded through a
 * TaskRunner. Every other index shows a paged list that is filtered on the client by query,
 * private flag and owner.
 */
package app.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelbevex.R
import com.pelbevex.data.GitHub
import com.pelbevex.data.OrganizationDirectory
import app.ui3.AvatarImage.ActiveFilterChips
import app.ui3.IssueUiUtils.ErrorStateView
import app.ui3.FilterBadgeButton as FilterButton
import components.ChipRow as FilterChipRow
import app.ui3.AvatarImage.showSearchField as FilterSearchBar
import app.ui3.RepoResultRow as RepoRow
import app.ui4.ApiUtils.sortOptions
import com.pelbevex.data.Repo
import app.ui3.IssueUiUtils.ListDivider as ItemSeparator
import app.ui3.IssueUiUtils.LoadingIndicator
import app.ui3.IssueUiUtils.PagedListContent
import app.i18n.tr
import app.nav.NavigationController
import app.nav.PagedSource
import app.nav.TaskRunner
import util.parseRepoList

/** 客户端筛选 */
class RepoPickerContent(private val repos: List<Pair<String, *>>, private val filterIndex: MutableIntState, private val sources: List<Pair<String, String>>, private val sortIndex: MutableIntState, private val ownerIndex: MutableIntState, private val privateOnly: MutableState<Boolean>, private val archivedOnly: MutableState<Boolean>, private val dispatchState: TaskRunner<OrganizationDirectory>, private val presetRepos: String?, private val defaultRepos: java.util.ArrayList<String>, private val owners: List<Pair<String, String>>, private val listState: PagedSource<Repo>, private val modifier: LazyListState, private val query: MutableState<String>, private val searchController: NavigationController, private val selectionState: MutableState<Boolean>
) {
    /**
     * Takes the scaffold padding so the column sits inside it and fills the remaining space.
     */
    @Composable
    operator fun invoke(pad: PaddingValues) {
        Column(Modifier.padding(pad).fillMaxSize()) {
            Row(
                Modifier.fillMaxWidth().padding(start = 12.dp, top = 8.dp, end = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each keystroke goes straight into query. The close icon appears only while query
                // is non-empty, and tapping it empties query.
                FilterSearchBar(query.value, {
                    query.value = (it)
                }, tr("筛选仓库"), Modifier.weight(1f), tr("名称或描述"), trailing = if (query.value.isEmpty()) null else {
                    {
                        IconButton(onClick = { query.value = "" }) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                })
                Spacer(Modifier.width(8.dp))
                // The badge count is the size of sources, and tapping sets selectionState to true.
                FilterButton(sources.size) {
                    selectionState.value = true
                }
            }
            // Chip labels are the first element of each repos pair, and the chosen position goes
            // into filterIndex, which decides which list appears below.
            FilterChipRow(repos.map { it.first }, filterIndex.intValue, onSelect = { newIndex: Int ->
                filterIndex.intValue = newIndex
            })
            if (sources.isNotEmpty()) {
                // A chip position maps to the state it resets, so sources must list sort, owner,
                // private and archived in that order. For example, removing position 1 sets
                // ownerIndex back to 0, and any position above 2 clears archivedOnly.
                ActiveFilterChips(sources, onRemove = { index ->
                    when (index) {
                        0 -> sortIndex.intValue = 0
                        1 -> ownerIndex.intValue = 0
                        2 -> privateOnly.value = false
                        else -> archivedOnly.value = false
                    }
                }, onClearAll = {
                    sortIndex.intValue = 0
                    ownerIndex.intValue = 0
                    privateOnly.value = false
                    archivedOnly.value = false
                })
            }
            ItemSeparator()
            if (filterIndex.intValue == 3) when {
                // The spinner and the error view replace the list only while no result exists yet,
                // so a refresh over an earlier result keeps the old list on screen.
                dispatchState.result == null && dispatchState.isLoading -> LoadingIndicator(modifier = Modifier.weight(1f).fillMaxWidth())
                dispatchState.result == null && dispatchState.error != null -> ErrorStateView(dispatchState.error!!, Modifier.weight(1f), onRetry = {
                    dispatchState.refresh()
                })
                else -> {
                    // When presetRepos is set it is parsed into the repository list; otherwise
                    // defaultRepos is used. ownerIndex and sortIndex index owners and
                    // sortOptions() directly, so both must stay within those lists' ranges.
                    OrgRepoList(
                        if (presetRepos == null) defaultRepos else parseRepoList(presetRepos),
                        owners[ownerIndex.intValue].first,
                        sortOptions()[sortIndex.intValue].first,
                        query.value.trim(),
                        privateOnly.value,
                        dispatchState.result?.warnings.orEmpty(),
                        Modifier.weight(1f),
                        dispatchState::refresh
                    )
                }
            } else {
                // Match statistics appear only while the query is non-blank.
                if (!query.value.isBlank()) FilterStats(listState)
                // The empty-state label uses the same no-filter test as the action below. A blank
                // query, no private filter, owner 0 and tab 0 offer creating a repository; any
                // other combination offers clearing the filters.
                PagedListContent(listState, Modifier.weight(1f), modifier, tr("没有匹配的仓库"), R.drawable.oc_repo, tr(if (query.value.isBlank() && !privateOnly.value && ownerIndex.intValue == 0 && filterIndex.intValue == 0) "新建仓库" else "清除筛选"), {
                    // Without any filter the empty-state action creates a repository, otherwise it clears the filters.
                    if (query.value.isBlank() && !privateOnly.value && ownerIndex.intValue == 0 && filterIndex.intValue == 0) {
                        searchController.navigateToCreateRepo()
                    } else {
                        // Clearing resets query, the private flag, owner and tab, while sortIndex
                        // and archivedOnly keep their values.
                        query.value = ""
                        privateOnly.value = false
                        ownerIndex.intValue = 0
                        filterIndex.intValue = 0
                    }
                }, emptyActionPrimary = query.value.isBlank(), filter = { repo ->
                    repoMatches(repo, query.value, privateOnly.value, ownerIndex.intValue)
                }, key = { repo ->
                    repo.fullName
                }, itemContent = @Composable { repo: Repo ->
                    RepoRow(repo)
                })
            }
        }
    }
}
