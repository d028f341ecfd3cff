/*
 * Turns a target name and a numeric kind into one navigation call, so a click handler can be built
 * now and run later. Kinds do not map one-to-one onto screens, because several kinds lead to the
 * same destination.
 */
package app.ui4

import app.nav.*
import app.nav.Activity as Activity2
import app.nav.Profile as ProfileScreen
import app.nav.Projects as Projects2
import app.nav.Repo as Repo2
import app.nav.RepoKind as ListKind
import app.nav.Repos as RepoList
import app.nav.StarLists as StarLists2
import app.nav.UserKind as Kind
import com.pelbevex.data.ProjectOwnerKind

/**
 * Navigates [navigator] to the screen that [kind] selects for [target]; kind 12 treats
 * [target] as "owner/repo".
 */
internal class NavigationAction(
    private val navigator: NavigationController,
    private val target: String,
    private val kind: Int,
) : () -> Unit {
    /**
     * Swaps the argument order and fixes kind 12, which reads target as owner/repo.
     */
    constructor(target: String, navigator: NavigationController) : this(navigator, target, 12)

    override fun invoke() {
        when (kind) {
            // Kinds 0 and 1 open the same profile screen.
            0 -> navigator.navigateTo(ProfileScreen(target))
            1 -> navigator.navigateTo(ProfileScreen(target))
            2 -> navigator.navigateTo(GistEditor(target))
            3 -> navigator.navigateTo(RepoList(ListKind.Starred, target, ""))
            4 -> navigator.navigateTo(StarLists2(target))
            5 -> navigator.navigateTo(StarLists2(target))
            6 -> navigator.navigateTo(StarLists2(target))
            7 -> navigator.navigateTo(Achievements(target))
            8 -> navigator.navigateTo(Users(Kind.Members, target, ""))
            9 -> navigator.navigateTo(Projects2(ProjectOwnerKind.Org, target))
            10 -> navigator.navigateTo(Users(Kind.Members, target, ""))
            11 -> navigator.navigateTo(Projects2(ProjectOwnerKind.Org, target))
            12 -> {
                // Without a slash, repo becomes empty. Parts after the second are dropped, so
                // "a/b/c" opens a/b.
                val parts = target.split('/')
                val owner = parts[0]
                val repo = parts.getOrElse(1) { "" }
                navigator.navigateTo(Repo2(owner, repo))
            }
            13 -> navigator.navigateTo(RepoList(ListKind.Starred, target, ""))
            14 -> navigator.navigateTo(StarLists2(target))
            15 -> navigator.navigateTo(Projects2(ProjectOwnerKind.User, target))
            // Kind 17 shares the activity screen with 16. Any kind not listed, including negative
            // ones, falls through to the organization screen.
            16 -> navigator.navigateTo(Activity2(target))
            17 -> navigator.navigateTo(Activity2(target))
            else -> navigator.navigateTo(OrgScreen(target))
        }
    }
}
