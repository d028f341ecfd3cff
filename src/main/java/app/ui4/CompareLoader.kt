/*
 * Chooses where two paged lists get their data: comparison commits, and the user's repositories
 * picked by option, sort and direction indexes held in Compose int states.
 */
package app.ui4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.pelbevex.data.Compare
import com.pelbevex.data.Comparison
import com.pelbevex.data.GitHub

// The first page without a refresh reuses the commits that came with the comparison.
internal suspend fun loadComparisonCommits(input: Comparison, ordered: String, ordered2: String, base: MutableState<String>, head: MutableState<String>, page: Int, refresh: Boolean) =
    if (page == 1 && !refresh) {
        input.commits
    } else {
        Compare.load(ordered, ordered2, base.value, head.value, page, refresh).commits
    }

internal suspend fun loadRepos(option: List<Pair<String, String>>, icons: List<Pair<String, String>>, controller: MutableIntState, sort: MutableIntState, direction: MutableIntState, page: Int, refresh: Boolean) =
    if (controller.intValue == 3) {
        emptyList()
    } else {
        GitHub.myRepos(option.get(controller.intValue).second, ApiUtils.sortOptions().get(sort.intValue).first, icons.get(direction.intValue).first, page, refresh)
    }
