package app.actions

import androidx.compose.ui.platform.UriHandler
import app.nav.NavigationController
import com.pelbevex.data.Repo

/**
 * The home list's actions that its sections share (app.ui.LazyColumnContent: the repositories' header and highlights,
 * the footers): a repository opened in the app, a page of GitHub's site opened in the browser.
 */
class AppActions(private val navigator: NavigationController, private val uriHandler: UriHandler) {
    fun openRepo(repo: Repo) = navigator.navigateToRepo(repo.owner.login, repo.name)

    /** GitHub's page at [path] (under https://github.com/). */
    fun openOnGitHub(path: String) = uriHandler.openUri("https://github.com/" + path)
}
