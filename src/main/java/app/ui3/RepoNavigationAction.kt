/*
 * When invoked as a no-argument function, pushes a screen about a repository onto the navigation
 * controller, chosen by the integer kind.
 */
package app.ui3

import app.nav.UserKind as Kind
import app.nav.NavigationController
import app.nav.OrgScreen
import app.nav.Profile
import app.nav.Pushes
import app.nav.ReleasesScreen
import app.nav.Repos as RepoList
import app.nav.RepoKind as RepoListKind
import app.nav.Actions as RepoSection
import app.nav.Users
import com.pelbevex.data.Repo

class RepoNavigationAction(
    private val navController: NavigationController,
    private val repo: Repo,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 to 5 open pushes, stargazers, forks, watchers, releases and actions for the
        // repository's owner and name. Any other value except 6 falls back to the same screen as
        // 0.
        when (kind) {
            0 -> navController.pushScreen(Pushes(repo.owner.login, repo.name))
            1 -> navController.pushScreen(Users(Kind.Stargazers, repo.owner.login, repo.name))
            2 -> navController.pushScreen(RepoList(RepoListKind.Forks, repo.owner.login, repo.name))
            3 -> navController.pushScreen(Users(Kind.Watchers, repo.owner.login, repo.name))
            4 -> navController.pushScreen(ReleasesScreen(repo.owner.login, repo.name))
            5 -> navController.pushScreen(RepoSection(repo.owner.login, repo.name))
            6 -> {
                // The match is exact and case-sensitive; any other owner type opens the user
                // profile.
                if (repo.owner.type == "Organization")
                    navController.pushScreen(OrgScreen(repo.owner.login))
                else
                    navController.pushScreen(Profile(repo.owner.login))
            }
            else -> navController.pushScreen(Pushes(repo.owner.login, repo.name))
        }
    }
}
