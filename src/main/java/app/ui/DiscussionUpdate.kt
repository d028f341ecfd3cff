package app.ui

import com.pelbevex.data.Discussion
import com.pelbevex.data.Discussions

/** The discussion editor's save (ReadmeContent kind 1): [discussion] gets [title] and [body]. */
class DiscussionUpdate(
    private val discussion: Discussion,
    private val title: String,
    private val body: String,
    private val continuation: Any?,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = Discussions.update(discussion.id, title, body)
}
