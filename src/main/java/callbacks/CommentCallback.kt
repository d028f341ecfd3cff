package callbacks

import com.pelbevex.data.DiscussionComment

/**
 * The key of a reply in the discussion page's list (kind 17, app.ui4.DiscussionContent): the reply's id under the
 * id of [comment], the comment it answers.
 */
class CommentCallback(private val kind: Int, private val comment: DiscussionComment) : (Any?) -> Any? {
    override fun invoke(reply: Any?): Any? = "reply:${comment.id}:${(reply as DiscussionComment).id}"
}
