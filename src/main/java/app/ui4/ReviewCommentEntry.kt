package app.ui4

import com.pelbevex.data.ReviewComment

class ReviewCommentEntry(@JvmField val comment: ReviewComment, val threadComments: List<ReviewComment>) {
    /**
     * A comment with no side is treated as "RIGHT"; a present side is upper-cased.
     */
    val sideUpperCase: String get() = comment.side?.uppercase() ?: "RIGHT"

    /** The thread's first comment, under the name the review screens read it by. */
    val root: ReviewComment get() = comment

    /** The replies after [root], under the name the review screens read them by. */
    val replies: List<ReviewComment> get() = threadComments

    /** [sideUpperCase], under the name the review screens read it by. */
    val side: String get() = sideUpperCase
}
