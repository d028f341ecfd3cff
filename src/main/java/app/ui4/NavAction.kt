package app.ui4

import app.nav.InvitationsScreen
import app.nav.NavigationController

/**
 * Navigation actions that R8 merged into one class; [kind] picks the screen. 8: the organizations
 * section's button for the pending invitations.
 */
class NavAction(
    @JvmField val navigation: NavigationController,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8 -> navigation.navigateTo(InvitationsScreen)
        else -> throw IllegalArgumentException("no navigation action of kind $kind")
    }
}
