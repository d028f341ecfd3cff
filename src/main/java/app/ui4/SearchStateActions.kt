package app.ui4

import screens.SearchListUi

/** Writes a star-list search's state from a value: kind 2 the text typed, kind 3 the sort. */
class SearchStateSetter(private val state: SearchListUi.State, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 3) state.sortIndex.intValue = value as Int else state.primaryText.value = value
    }
}

/** A star-list search's taps: kind 4 searches the text typed, kind 5 clears the search, kind 6 flips the sort's direction. */
class SearchStateAction(private val state: SearchListUi.State, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> state.secondaryText.value = state.primaryText.value
            5 -> { state.primaryText.value = ""; state.secondaryText.value = "" }
            else -> state.descending.value = !state.descending.value
        }
    }
}
