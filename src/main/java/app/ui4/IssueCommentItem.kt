/*
 * Renders an issue's opening post as a comment card. The body text and HTML come from the issue,
 * or from the pull request when the issue's value is null, and the card gets an overflow menu
 * whose quote, edit and copy-link actions hand off to helpers.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.pelbevex.data.Issue
import com.pelbevex.data.Pull
import com.pelbevex.data.User
import app.i18n.translate
import app.ui3.MenuAction
import app.ui4.IssueBundle as IssueDetail
import app.ui4.AuthorAssociations.label as authorAssociationLabel

@Composable
internal fun IssueCommentItem(
    detail: IssueDetail,
    repoPath: String,
    replyDraft: MutableState<String>,
    context: Context,
    login: String,
    url: String,
    showReply: MutableState<Boolean>,
    editState: MutableState<String?>,
    owner: String,
    repo: String,
    number: Int
) {
    val issue: Issue = detail.issue
    val pull: Pull? = detail.pull
    // The plain body feeds the quote and edit actions, while the HTML body is what the card
    // displays.
    val body = issue.body ?: pull?.body
    val user: User? = issue.user
    val createdAt = issue.createdAt
    val association = authorAssociationLabel(issue.authorAssociation)
    val bodyHtml = issue.bodyHtml ?: pull?.bodyHtml
    val actions = buildList {
        add(MenuAction(translate("引用回复"), false) { quoteReply(detail, body, context, replyDraft, showReply) })
        // Editing is offered only when the issue author's login equals the signed-in login; a null
        // user never matches.
        if (issue.user?.login == login) {
            add(MenuAction(translate("编辑正文"), false) { startEditing(body, editState) })
        }
        add(MenuAction(translate("复制链接"), false) { copyLink(context, url) })
    }
    // The trailing lambda fills the card's footer slot with the issue's footer.
    CommentCard(user, createdAt, association, bodyHtml, repoPath, actions) {
        IssueFooter(number, detail, owner, repo)
    }
}
