package app.ui4

import androidx.compose.runtime.MutableState
import com.pelbevex.data.SearchFilters

/**
 * Actions on the search filter state, selected by [kind]. 1: the filter sheet's reset button,
 * which clears the filters of search tab [tab] and keeps those of the other tabs.
 */
class FilterStateAction(
    val tab: Int,
    val filters: MutableState<*>,
    val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        1 -> {
            val state = filters as MutableState<Any?>
            state.value = (state.value as SearchFilters).cleared(tab)
            Unit
        }
        else -> throw IllegalArgumentException("no filter action of kind $kind")
    }
}
