package app.ui4

import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.DiscussionPage
import com.pelbevex.data.DiscussionsClient
import kotlin.coroutines.Continuation

/**
 * The request a discussion's comment list restarts with: the page after a cursor of the comments
 * of discussion [number] in [owner]/[name].
 */
class DiscussionQuery(
    private val owner: String,
    private val name: String,
    private val number: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (String?) -> DiscussionPage<DiscussionComment> {
    override suspend fun invoke(cursor: String?): DiscussionPage<DiscussionComment> =
        DiscussionsClient().comments(owner, name, number, cursor)
}
