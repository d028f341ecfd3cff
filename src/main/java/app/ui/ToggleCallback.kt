package app.ui

import androidx.compose.runtime.MutableIntState

/**
 * Selection callback of a tab row, picked by kind. Kind 2 is the login screen's tabs: the tapped index
 * becomes the selected tab, except while a sign-in is pending, whose flag was captured when the callback
 * was built.
 */
class ToggleCallback(private val kind: Int, private val selected: MutableIntState, private val pending: Boolean) : (Any?) -> Unit {
    override fun invoke(index: Any?) {
        if (!pending) selected.intValue = index as Int
    }
}
