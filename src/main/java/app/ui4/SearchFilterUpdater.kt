/*
 * Updates one filter state holder from a callback value, and kind selects both what the holder
 * contains and which part changes. Kinds 0 to 7 treat the holder as SearchFilters and replace it
 * with a copy that has one field changed, so observers see a new value. Kinds 8, 9, 11 and the
 * default overwrite it with a string, while kind 10 only reads it as a star filter string. A
 * holder must be used only with kinds that agree on its content type, or the cast throws.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import com.pelbevex.data.Repo
import com.pelbevex.data.SearchFilters
import com.pelbevex.data.starMatches

class SearchFilterUpdater(
    private val filterState: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val i = value as Int
                val filters = filterState.value as SearchFilters
                filterState.value = filters.copy(archived = i)
            }

            1 -> {
                val nextValue = value as String
                val filters = filterState.value as SearchFilters
                filterState.value = filters.copy(location = nextValue)
            }

            2 -> {
                val nextValue = value as String
                val filters = filterState.value as SearchFilters
                filterState.value = filters.copy(userLanguage = nextValue)
            }

            3 -> {
                val nextValue = value as String
                val filters = filterState.value as SearchFilters
                filterState.value = filters.copy(codeLanguage = nextValue)
            }

            4 -> {
                val nextValue = value as String
                val filters = filterState.value as SearchFilters
                filterState.value = filters.copy(path = nextValue)
            }

            5 -> {
                val nextValue = value as String
                val filters = filterState.value as SearchFilters
                filterState.value = filters.copy(filename = nextValue)
            }

            6 -> {
                val i = value as Int
                val filters = filterState.value as SearchFilters
                filterState.value = filters.copy(state = i)
            }

            7 -> {
                val nextValue = value as String
                val filters = filterState.value as SearchFilters
                filterState.value = filters.copy(author = nextValue)
            }

            8 -> {
                filterState.value = value as String
            }

            9 -> {
                filterState.value = value as String
            }

            // The only branch that returns a result, the starMatches outcome for the repo; every
            // other kind returns Unit.
            10 -> {
                val repo = value as Repo
                val starsIndex = filterState.value as String
                return starMatches(repo, starsIndex)
            }

            11 -> {
                // Unlike the other string kinds, this one accepts null.
                filterState.value = value as String?
            }

            else -> {
                filterState.value = value as String
            }
        }
        return Unit
    }
}
