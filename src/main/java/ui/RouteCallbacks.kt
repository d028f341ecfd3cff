package ui

import app.nav.BackStackEntry

/** Kind 20: the screen the gist editor returns to, when it is the saved gist's page, forgets what it retained and loads it again. */
class RouteCallbacks(private val gistId: String, private val kind: Int) : (BackStackEntry) -> Unit {
    override fun invoke(entry: BackStackEntry) {
        if (entry.screen == app.nav.GistDetail(gistId)) entry.retained.clear()
    }
}
