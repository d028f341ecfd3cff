package actions

import app.nav.IssueDetail
import app.nav.NavigationController
import com.pelbevex.data.Issue

/** Row click of an issue list (kind 14): opens the issue [item] of [owner]/[repo] (as a pull request when it is one). */
class IssueClickAction(
    private val navigation: NavigationController,
    private val owner: String,
    private val repo: String,
    private val item: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val issue = item as Issue
        navigation.navigate(IssueDetail(owner, repo, issue.number, issue.isPull))
    }
}
