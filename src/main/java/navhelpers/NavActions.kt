package navhelpers

import app.nav.BackStackEntry
import app.nav.NavigationController

/** Navigation steps the editors take before they close. */
object NavActions {
    /** Hands the entry under the top of the back stack (the screen shown once the top pops) to [update]. */
    @JvmStatic
    fun updatePreviousEntry(navigator: NavigationController, update: (BackStackEntry) -> Unit) {
        val stack = navigator.backStack
        update(stack.getOrNull(stack.size - 2) ?: navigator.rootEntry)
    }
}
