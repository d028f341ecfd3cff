/*
 * Each which code picks how an incoming callback value is cast and written into the shared state,
 * so one class stands in for many callbacks. Most cases store the value unchanged, but some derive
 * it first: 0 and 2 copy the current NewIssueMeta, 3 trims, 14 turns spaces into hyphens, and 4
 * maps an ordinal to a ReviewFilter entry.
 */
package app.ui4

import app.ui3.AvatarImage
import app.ui3.EventFilter as ReviewFilter
import app.ui3.filterOf
import com.pelbevex.data.Event
import com.pelbevex.data.ReviewComment
import com.pelbevex.data.User as GitHubMember
import androidx.compose.runtime.MutableState
import n4.w_2

// Writes a callback value into a state; case 5 instead answers whether an event passes the filter.
internal class StateUpdater3(private val state: MutableState<Any?>, private val which: Int) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        when (which) {
            // Requires the state to already hold a NewIssueMeta; otherwise the cast throws.
            0 -> state.value = (state.value as NewIssueMeta).copy(assignees = value as List<GitHubMember>)
            1 -> state.value = value as String
            // Only the first selected entry becomes the milestone, and an empty list sets it to
            // null.
            2 -> state.value = (state.value as NewIssueMeta).copy(milestone = (value as List<LabeledEntry>).firstOrNull())
            3 -> state.value = (value as String).trim()
            4 -> state.value = ReviewFilter.entries[value as Int]
            5 -> return state.value == ReviewFilter.All || AvatarImage.filterOf(value as Event) == state.value
            6 -> state.value = value as Int
            7, 8, 9 -> state.value = value as String
            10 -> state.value = value as w_2
            11 -> {
                val item = value as ReviewCommentEntry
                val comment = item.root
                state.value = ReviewAnchor(comment.path.orEmpty(), comment.line, item.sideUpperCase, comment = comment)
            }
            12 -> {
                val comment = value as ReviewComment
                // Without a side the anchor defaults to RIGHT, while case 11 takes the side from
                // the entry.
                state.value = ReviewAnchor(comment.path.orEmpty(), comment.line, comment.side ?: "RIGHT", startComment = comment)
            }
            13 -> state.value = value as ReviewComment
            14 -> state.value = (value as String).replace(' ', '-')
            15, 16, 17, 18, 19 -> state.value = value as String
            20 -> state.value = value as Int
            21 -> state.value = value as String
            22 -> state.value = value as w_2
            23, 24, 25 -> state.value = value as Boolean
            26, 27 -> state.value = value as String
            28 -> state.value = value as Int
            else -> state.value = value as Int
        }
        return Unit
    }
}
