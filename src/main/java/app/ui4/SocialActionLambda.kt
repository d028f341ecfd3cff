package app.ui4

import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.Discussions
import com.pelbevex.data.GitHub
import kotlin.coroutines.Continuation

class SocialActionLambda(
    private val label: Any,
    private val flag: Boolean,
    private val kind: Int,
) : suspend () -> Any? {

    /** The form the vote action builds (app.ui4.ToggleVoteAction); the completion is not kept. */
    constructor(label: Any, flag: Boolean, completion: Continuation<*>?, kind: Int) : this(label, flag, kind)

    // kind selects the action: 0 upvote, 1 star gist, 2 follow, otherwise mark answer.
    override suspend fun invoke(): Any? {
        // label must be a String for kinds 0 to 2 and a DiscussionComment otherwise, or the cast
        // throws ClassCastException.
        return when (kind) {
            0 -> Discussions.upvote(label as String, flag)
            // The results of star and follow are discarded and Unit is returned.
            1 -> {
                GitHub.starGist(label as String, flag)
                Unit
            }
            2 -> {
                GitHub.follow(label as String, flag)
                Unit
            }
            else -> Discussions.markAnswer((label as DiscussionComment).id, flag)
        }
    }
}
