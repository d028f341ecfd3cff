package app.ui4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.pelbevex.data.SearchFilterCodec
import com.pelbevex.data.SearchFilters
import com.pelbevex.data.SearchHistoryEntry

/*
 * The search page's callbacks (SearchFiltersContent): picking a history entry, removing one active filter chip or all
 * of them (the typed text's submit is app.screen.ActionTask kind 8). Each search that changes is saved to the history
 * (saveSearch).
 */

/** A history entry's tap: its tab, text and filters become the search. */
class SearchSubmitCallback(
    private val focus: FocusManager, private val tab: MutableIntState, private val query: MutableState<String>,
    private val filters: MutableState<SearchFilters>, private val submitted: MutableState<*>,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val entry = value as SearchHistoryEntry
        focus.clearFocus()
        tab.intValue = entry.type
        query.value = entry.query
        (submitted as MutableState<String>).value = entry.query
        filters.value = SearchFilterCodec.decode(entry.filters) ?: SearchFilters()
    }
}

/** An active filter chip's tap (its position among SearchFilters.activeChips) removes that filter. */
class ChipCallback(private val filters: MutableState<SearchFilters>, private val tab: MutableIntState, private val submitted: MutableState<*>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val chip = filters.value.activeChips(tab.intValue)[value as Int]
        filters.value = filters.value.remove(tab.intValue, chip.first)
        saveSearch(tab.intValue, submitted.value as String, filters.value)
    }
}

/** The chips' "clear all" (kind 1): the filters of the chosen tab are reset. */
class ChipsAction(private val filters: MutableState<SearchFilters>, private val tab: MutableIntState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        filters.value = filters.value.cleared(tab.intValue)
    }
}
