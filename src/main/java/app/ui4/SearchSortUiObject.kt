package app.ui4

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.pelbevex.data.GitHubStarList

/**
 * The sort options and sort controls of SearchSortUi.kt under the names their callers use: the
 * star-date options ([starSorts]) as [dateSortOptions], the star-list options ([listSorts]) as
 * [repoSortOptions], and the compiled composables the restart lambdas (app.ui3.ListActionLambda,
 * ToolbarAction) call again.
 */
object SearchSortUi {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val dateSortOptions: List<SortChoice> = starSorts as List<SortChoice>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val repoSortOptions: List<SortChoice> = listSorts as List<SortChoice>

    /** [key] and [isSystem] may be general selectors (StarListState passes ActionHandler kinds 8 to 13). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun partitionAndSort(
        items: List<*>,
        descending: Boolean,
        key: (GitHubStarList) -> Any?,
        isSystem: (GitHubStarList) -> Any?,
    ): List<GitHubStarList> =
        app.ui4.partitionAndSort(items, descending, { key(it) as Any }, { isSystem(it) as Boolean }) as List<GitHubStarList>

    @JvmStatic
    fun SortBar(
        sorts: List<*>, selectedIndex: Int, descending: Boolean, onPick: (Int) -> Unit, onFlip: () -> Unit,
        modifier: Modifier?, enabled: Boolean, composer: Composer, changed: Int, defaults: Int,
    ) = app.ui4.SortBar(sorts, selectedIndex, descending, onPick, onFlip, modifier, enabled, composer, changed, defaults)

    @JvmStatic
    fun ClickableChip(changed: Int, defaults: Int, composer: Composer, onClick: () -> Unit, selected: Boolean, enabled: Boolean) =
        app.ui4.ClickableChip(changed, defaults, composer, onClick, selected, enabled)
}
