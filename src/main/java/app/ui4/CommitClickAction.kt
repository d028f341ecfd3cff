package app.ui4

import app.nav.CommitDetail
import app.nav.NavigationController
import com.pelbevex.data.Commit

/** Click of a commit row (CommitItem, kind 1): opens the commit [commit] of [owner]/[repoName]. */
class CommitClickAction(
    private val navigation: NavigationController,
    private val owner: String,
    private val repoName: String,
    private val commit: Commit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navigation.navigate(CommitDetail(owner, repoName, commit.sha))
    }
}
