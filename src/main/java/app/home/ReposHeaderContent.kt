/*
 * Fills one lazy-list item with a section header. The title counts the repos list, and two
 * trailing text buttons follow. The first navigates to repository creation. The second opens the
 * signed-in account's repository tab on GitHub through actions. The item scope passed to invoke is
 * not used.
 */
package app.home

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.actions.AppActions
import app.i18n.Strings
import app.nav.NavigationController
import app.ui3.IssueUiUtils
import com.pelbevex.data.Session
import compiled.composed

/**
 * The head of the home's repositories (app.ui.LazyColumnContent's last kind): their count, a new repository, and the
 * account's repositories on GitHub.
 */
class ReposHeaderContent(
    private val repos: List<*>,
    private val actions: AppActions,
    private val navigator: NavigationController,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) {
        // Strings.format puts repos.size in place of {0}, so a list of 12 gives "仓库 (12)", or its
        // translation with 12.
        IssueUiUtils.SectionHeader(Strings.format("仓库 ({0})", repos.size), trailing = {
            Row {
                IssueUiUtils.TextButton(Strings.localize("新建")) { navigator.navigateToCreateRepo() }
                IssueUiUtils.TextButton(Strings.localize("在 GitHub 上查看")) {
                    // With no signed-in login, orEmpty leaves only "?tab=repositories" as the path
                    // handed on.
                    actions.openOnGitHub(Session.login.orEmpty() + "?tab=repositories")
                }
            }
        })
    }
}
