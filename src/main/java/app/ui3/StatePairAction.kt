package app.ui3

import androidx.compose.runtime.MutableState

/**
 * A callback over two states, chosen by [kind]: 2 is the search bar's clear button (SearchFiltersContent), which
 * empties the typed text ([first]) and the submitted search ([second]); 19 is the discussion's 回复讨论
 * (app.ui4.DiscussionScreenLambda), which aims the reply sheet at the discussion itself ([first], the comment replied
 * to, none) and opens it ([second]); 16 is a branch menu's 删除分支 (app.ui4.ComposeActionLambda variant 0), which asks
 * to confirm deleting the branch [first] holds by handing it to the confirm dialog's state ([second]).
 */
class StatePairAction(private val first: MutableState<*>, private val second: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 16) {
            (second as MutableState<Any?>).value = first.value
            return
        }
        if (kind == 19) {
            (first as MutableState<Any?>).value = null
            (second as MutableState<Boolean>).value = true
            return
        }
        (first as MutableState<String>).value = ""
        (second as MutableState<String>).value = ""
    }
}
