package app.screens

import app.nav.NavigationController

/**
 * Navigation actions of the screen blocks, selected by [kind]; [login] is the account the action is about.
 */
class NavigateActions(
    private val navigator: NavigationController,
    private val login: String,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // Kind 7: the "open" action of a user list section opens the profile of [login].
            7 -> navigator.openUser(login)
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
