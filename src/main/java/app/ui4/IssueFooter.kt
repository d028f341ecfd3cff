package app.ui4

import androidx.compose.runtime.Composable
import com.pelbevex.data.GitHub

/**
 * The footer of the issue body's card: the issue's reactions (none when GitHub sent no reaction
 * summary); a tap toggles the viewer's reaction on issue [number] of [owner]/[repo].
 */
@Composable
internal fun IssueFooter(number: Int, detail: IssueBundle, owner: String, repo: String) {
    val reactions = detail.issue.reactions ?: return
    ReviewDialogs.ReactionsRow(reactions) { content -> GitHub.toggleReaction(owner, repo, number, null, content) }
}
