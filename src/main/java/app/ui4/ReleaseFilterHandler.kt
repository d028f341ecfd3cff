package app.ui4

import app.nav.BackStackEntry
import app.nav.Issues

/**
 * Kind 2: after an issue or pull request changes state (SuspendActionLambda kind 0), the screen under the thread,
 * when it is [owner]/[name]'s issue or pull request list, forgets what it retained and loads it again.
 */
class ReleaseFilterHandler(private val owner: String, private val name: String, private val kind: Int) : (BackStackEntry) -> Unit {
    override fun invoke(entry: BackStackEntry) {
        val screen = entry.screen
        if (screen is Issues && screen.owner == owner && screen.name == name) entry.retained.clear()
    }
}
