package app.ui4

import com.pelbevex.data.ReviewComment

class ReviewCommentEntry(val comment: ReviewComment, val threadComments: List<ReviewComment>) {
    /**
     * A comment with no side is treated as "RIGHT"; a present side is upper-cased.
     */
    val sideUpperCase: String get() = comment.side?.uppercase() ?: "RIGHT"
}
