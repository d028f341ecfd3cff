package app.ui4

import app.nav.EditRelease
import app.nav.InvitationsScreen
import app.nav.NavigationController
import com.pelbevex.data.Release

/**
 * Navigation actions that R8 merged into one class; [kind] picks the screen. 8: the organizations
 * section's button for the pending invitations; 22: a release row's edit entry, the release's editor.
 */
class NavAction(
    @JvmField val navigation: NavigationController,
    @JvmField val kind: Int,
) : () -> Any? {
    private var owner: String = ""
    private var repoName: String = ""
    private var release: Release? = null

    /** A release row's entry ([kind] 22): [release] of [owner]/[repoName]. */
    constructor(navigation: NavigationController, owner: String, repoName: String, release: Release, kind: Int) : this(navigation, kind) {
        this.owner = owner
        this.repoName = repoName
        this.release = release
    }

    override fun invoke(): Any? = when (kind) {
        8 -> navigation.navigateTo(InvitationsScreen)
        22 -> navigation.navigate(EditRelease(owner, repoName, release!!.id))
        else -> throw IllegalArgumentException("no navigation action of kind $kind")
    }
}
