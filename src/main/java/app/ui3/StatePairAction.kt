package app.ui3

import androidx.compose.runtime.MutableState

/**
 * A callback over two states, chosen by [kind]: 2 is the search bar's clear button (SearchFiltersContent), which
 * empties the typed text ([first]) and the submitted search ([second]).
 */
class StatePairAction(private val first: MutableState<*>, private val second: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (first as MutableState<String>).value = ""
        (second as MutableState<String>).value = ""
    }
}
