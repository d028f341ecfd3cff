/*
 * Decides which repositories the list shows, from the tab, fork toggle and search text held in
 * caller-owned state, and removes saved filters.
 */
package app.ui4

import com.pelbevex.data.Repo
import com.pelbevex.data.SearchFilters
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class RepoFilterAction(
    private val hideForks: MutableState<Boolean>,
    private val selectedTab: MutableIntState,
    private val searchQuery: MutableState<String>,
) {
    /**
     * Tab 0 shows all repositories, tab 2 shows only private ones, and any other tab shows only
     * public ones. A search matches the trimmed text, ignoring case, in the full name or the
     * description, and a null description never matches.
     */
    fun matches(repo: Repo) = (selectedTab.intValue == 0 ||
            (selectedTab.intValue == 2) == repo.isPrivate) && (!hideForks.value || !repo.fork) &&
            (searchQuery.value.isBlank() ||
                    repo.fullName.contains(searchQuery.value.trim().toString(), true) ||
                    (repo.description?.contains(searchQuery.value.trim().toString(), true) == true))

    fun removeFilter(key: String, state: MutableState<SearchFilters>) {
        // The state is replaced before saving, so saveSearch stores the filters with the key
        // already removed.
        state.value = state.value.remove(selectedTab.intValue, key)
        saveSearch(selectedTab.intValue, searchQuery.value, state.value)
    }
}
