/*
 * Handles one UI callback chosen by kind, using a shared selection and page index. Kinds 0 and 4
 * add a SearchStatusItem (variant 0 or 1), and kinds 1 and 2 store a string and go to page 0. The
 * other kinds set the page, and the selection is cleared (3), read from filterOptions (5), or
 * cleared on page 0 (others).
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

// kind picks which handler this instance performs
@Suppress("UNCHECKED_CAST")
class PageStateCallback(val selected: MutableState<Any?>, val pager: MutableIntState, val kind: Int) : (Any?) -> Unit {

    /**
     * Takes the same fields with the first two arguments swapped, so either order builds the same
     * callback.
     */
    constructor(pager: MutableIntState, selected: MutableState<Any?>, kind: Int) : this(selected, pager, kind)

    public override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                input as LazyListScope
                input.item { SearchStatusItem(pager, selected as MutableState<Boolean>, 0)(this, currentComposer, 0) }
            }
            1, 2 -> {
                input as String
                selected.value = input
                setPage(pager, 0)
            }
            3 -> {
                input as Int
                pager.intValue = input
                selected.value = null
            }
            4 -> {
                input as LazyListScope
                input.item { SearchStatusItem(pager, selected as MutableState<Boolean>, 1)(this, currentComposer, 0) }
            }
            5 -> {
                input as Int
                pager.intValue = input
                // The page index is also used as an index into filterOptions, so it must be in
                // range.
                selected.value = filterOptions[input].value
            }
            else -> {
                input as Int
                pager.intValue = input
                if (input == 0) selected.value = null
            }
        }
    }
}
