package screens

import androidx.compose.runtime.MutableState
import app.nav.NavigationController
import navhelpers.NavActions

/** The editors' small steps: closing the editor, and marking the screen beneath as out of date. */
object ScreenHelpers {
    @JvmStatic
    fun closeEditor(open: MutableState<Any?>, value: Boolean) {
        open.value = value
    }

    @JvmStatic
    fun closeGistEditor(open: MutableState<Any?>, value: Boolean) = closeEditor(open, value)

    /** The screen shown once the top pops finds its data stale and loads again. */
    @JvmStatic
    fun markStale(navigator: NavigationController) = NavActions.updatePreviousEntry(navigator) { it.retained["stale"] = true }
}
