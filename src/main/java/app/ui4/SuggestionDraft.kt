package app.ui4

import com.pelbevex.data.ReviewComment

/**
 * What the review comment editor is opened for: a new comment on [path] (on [line] and [side], or
 * on the whole file when [line] is null), a reply to [replyTo], or an edit of [editing].
 * [lineText] is the text of the commented line, the starting point of a suggestion.
 */
data class SuggestionDraft(
    val path: String,
    val line: Int? = null,
    val side: String? = null,
    val lineText: String? = null,
    val replyTo: ReviewComment? = null,
    val editing: ReviewComment? = null,
) {
    /** The commented line's text, as the suggestion block's body. */
    val code: String? get() = lineText
}
