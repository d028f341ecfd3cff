package screens

import app.nav.IssueDetail
import app.nav.NavigationController
import com.pelbevex.data.Pull

/** Row click of a pull request list (kind 0): opens the pull request [item] of [owner]/[repo]. */
class PullClickAction(
    private val navigation: NavigationController,
    private val owner: String,
    private val repo: String,
    private val item: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val pull = item as Pull
        navigation.navigate(IssueDetail(owner, repo, pull.number, true))
    }
}
