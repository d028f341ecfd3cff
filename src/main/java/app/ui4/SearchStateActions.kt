package app.ui4

import screens.SearchListUi

/** Writes a star-list search's state from a value: kinds 2 and 4 the text typed, kinds 3 and 5 the sort. */
class SearchStateSetter(private val state: SearchListUi.State, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 3 || kind == 5) state.sortIndex.intValue = value as Int else state.primaryText.value = value
    }
}

/**
 * A star-list search's taps: kinds 4 and 8 search the text typed, kinds 5 and 9 clear the search, kinds 6 and 10 flip
 * the sort's direction (the home's lists use the first, the GitHub lists' header, c2.t3 kind 6, the second).
 */
class SearchStateAction(private val state: SearchListUi.State, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4, 8 -> state.secondaryText.value = state.primaryText.value
            5, 9 -> { state.primaryText.value = ""; state.secondaryText.value = "" }
            else -> state.descending.value = !state.descending.value
        }
    }
}
