/*
 * Holds the search and sort state of the star-lists screen and applies it. filterAndSort first
 * keeps lists whose name or description contains the trimmed query, ignoring case, then sorts them
 * by the chosen option. searchText and query are separate states, and filtering reads only query.
 */
package app.ui4

import com.pelbevex.data.GitHubStarList
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableIntStateOf
import app.util.ListComparator
import app.ui4.ActionHandler as StarListSelector

class StarListState {
    val searchText = mutableStateOf("")
    val query = mutableStateOf("")
    val sortOption = mutableIntStateOf(0)
    /**
     * Starts with option 0's default direction, matching sortOption's initial value.
     */
    val descending = mutableStateOf(SearchSortUi.repoSortOptions[0].descending)

    val isDescending: Boolean
        get() = descending.value

    fun selectSortOption(type: Int) {
        sortOption.intValue = type
        // Choosing an option resets the direction to that option's default, so any earlier
        // direction toggle is dropped. type must be a valid index into repoSortOptions.
        descending.value = SearchSortUi.repoSortOptions[type].descending
    }

    fun setSearchText(value: String) { searchText.value = value }

    fun filterAndSort(lists: List<GitHubStarList>): List<GitHubStarList> {
        var result = lists
        val q = query.value.let { val s = it.trim(); s.toString() }
        if (q.isNotEmpty()) {
            val out = mutableListOf<GitHubStarList>()
            for (item in result) {
                if (item.name.contains(q, ignoreCase = true) ||
                    item.description.contains(q, ignoreCase = true)) out.add(item)
            }
            result = out
        }
        return when (sortOption.intValue) {
            0 -> SearchSortUi.partitionAndSort(result, isDescending, StarListSelector(8), StarListSelector(9))
            1 -> SearchSortUi.partitionAndSort(result, isDescending, StarListSelector(10), StarListSelector(11))
            2 -> SearchSortUi.partitionAndSort(result, isDescending, StarListSelector(12), StarListSelector(13))
            else -> {
                val sorted = result.sortedWith(ListComparator(7))
                if (isDescending) sorted.reversed() else sorted
            }
        }
    }
}
