package ui

import app.nav.BackStackEntry

/** Kind 20: keeps the id of the gist the editor just saved on the screen it returns to. */
class RouteCallbacks(private val gistId: String, private val kind: Int) : (BackStackEntry) -> Unit {
    override fun invoke(entry: BackStackEntry) {
        entry.retained["savedGist"] = gistId
    }
}
