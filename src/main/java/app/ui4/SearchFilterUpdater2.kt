/*
 * Filter-field callbacks store a value into shared state. Kind 0 writes the value itself as a
 * string; every other kind reads the state as SearchFilters, copies it with one field replaced and
 * writes the copy back. Kinds 15 to 28 each name one field; any other nonzero kind sets topic.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import com.pelbevex.data.SearchFilters

/**
 * The second callback group of the search-filter fields; kind picks which field of the SearchFilters
 * in filterState is replaced (15 and up), and kind 0 overwrites a plain string state.
 */
class SearchFilterUpdater2(
    private val filterState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        if (kind == 0) {
            filterState.value = value as String
            return Unit
        }
        // For nonzero kinds the state must already hold SearchFilters, or this cast throws.
        val filters = filterState.value as SearchFilters
        filterState.value = when (kind) {
            15 -> filters.copy(repoOwner = value as String)
            // Kinds 16 and 21 to 25 take an Int, the rest a String; a value of the other type
            // makes its cast throw.
            16 -> filters.copy(userType = value as Int)
            17 -> filters.copy(codeRepo = value as String)
            18 -> filters.copy(codeOwner = value as String)
            19 -> filters.copy(issueRepo = value as String)
            20 -> filters.copy(issueOwner = value as String)
            21 -> filters.copy(minStars = value as Int)
            22 -> filters.copy(minForks = value as Int)
            23 -> filters.copy(minFollowers = value as Int)
            24 -> filters.copy(minComments = value as Int)
            25 -> filters.copy(updatedDays = value as Int)
            26 -> filters.copy(repoLanguage = value as String)
            27 -> filters.copy(labels = value as String)
            28 -> filters.copy(issueLanguage = value as String)
            else -> filters.copy(topic = value as String)
        }
        return Unit
    }
}
