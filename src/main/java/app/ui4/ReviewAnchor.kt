/*
 * Describes where a review comment attaches: file path, optional line, side strings and linked
 * comments.
 */
package app.ui4

import com.pelbevex.data.ReviewComment

internal class ReviewAnchor(
    val path: String,
    val line: Int?,
    val side: String = "RIGHT",
    val startSide: String? = null,
    val comment: ReviewComment? = null,
    val startComment: ReviewComment? = null,
)
