package app.ui3

import com.pelbevex.data.DiscussionComment
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.RepositoryTreeEntry
import com.pelbevex.data.Session
import com.pelbevex.data.WidgetStore

/**
 * Small one-argument lambdas merged into one class and chosen by kind: item keys for lazy lists
 * and paged lists, and settings checkbox handlers. Every branch casts its argument unchecked, so a
 * wrong input type for a kind throws ClassCastException.
 */
class LambdaDispatcher(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // Star lists are keyed by their id.
            11 -> (o as GitHubStarList).id
            // Entries of a repository tree are keyed by their path, unique within one tree.
            17 -> (o as RepositoryTreeEntry).path
            // The code-wrap checkbox: Session only offers a toggle, and the checkbox always
            // reports the opposite of the current value, so toggling sets what it asks for.
            23 -> {
                Session.toggleWrap()
                Unit
            }
            // The widget privacy checkbox stores the value it reports.
            24 -> {
                WidgetStore.hideInboxDetails = o as Boolean
                Unit
            }
            // Discussion comments are keyed by their node id.
            28 -> (o as DiscussionComment).id
            else -> throw IllegalArgumentException("dispatcher kind $kind is not written")
        }
    }
}
