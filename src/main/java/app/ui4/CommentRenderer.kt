/*
 * Fetches a gist's comments and returns them in the same order, adding HTML where it is missing. A
 * comment with a non-blank Markdown body but null or blank HTML gets HTML from GitHub's Markdown
 * renderer. If rendering throws, it gets the escaped body in a paragraph, with each newline turned
 * into <br>.
 */
package app.ui4

import app.ui3.MarkdownRenderer
import com.pelbevex.data.Comment
import com.pelbevex.data.GitHub

internal class CommentRenderer(private val gistId: String) : suspend (Boolean) -> List<Comment> {
    override suspend fun invoke(refresh: Boolean): List<Comment> {
        val comments = GitHub.gistComments(gistId, refresh)
        val list = comments
        val destination = ArrayList<Comment>(list.size)
        for (item in list) {
            var item2 = item
            val bodyHtml = item2.bodyHtml
            val body = item2.body
            // Render only comments that have Markdown but no HTML yet
            if ((bodyHtml == null || bodyHtml.isBlank()) && body != null && !body.isBlank()) {
                // Any failure from the renderer is caught here, so one bad comment cannot fail the
                // whole list.
                val bodyHtml2 = runCatching {
                    GitHub.renderMarkdown(item2.body, null)
                }.getOrElse {
                    "<p>" + MarkdownRenderer.escapeHtml(item2.body).replace("\n", "<br>") + "</p>"
                }
                destination.add(item2.copy(bodyHtml = bodyHtml2))
            } else {
                destination.add(item2)
            }
        }
        return destination
    }
}
