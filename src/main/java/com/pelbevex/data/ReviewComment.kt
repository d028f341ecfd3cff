package com.pelbevex.data

import kotlinx.serialization.Serializable

// ---------------------------------------------------------------------------
// Pull request review comment model
// ---------------------------------------------------------------------------

@Serializable
data class ReviewComment(
    val id: Long = 0L,
    val nodeId: String? = null,
    val inReplyToId: Long? = null,
    val user: User? = null,
    val body: String? = null,
    val bodyHtml: String? = null,
    val path: String? = null,
    val line: Int? = null,
    val originalLine: Int? = null,
    val side: String? = null,
    val originalSide: String? = null,
    val startLine: Int? = null,
    val startSide: String? = null,
    val originalStartLine: Int? = null,
    val commitId: String? = null,
    val originalCommitId: String? = null,
    val subjectType: String? = null,
    val diffHunk: String? = null,
    val position: Int? = null,
    val originalPosition: Int? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val htmlUrl: String = "",
    val authorAssociation: String? = null,
    val reactions: Reactions? = null,
    val resolved: Boolean = false,
    val isOutdated: Boolean = false,
    /** ID of the review thread this comment belongs to. */
    val threadId: String? = null
) {
    /**
     * True only when subjectType is exactly "file"; null or any other value counts as a line
     * comment. The outdated check relies on this, since a file-level comment has no line and must
     * not be treated as outdated for that reason alone.
     */
    val fileLevel: Boolean get() = subjectType == "file"

    // Outdated when flagged, or when a line comment no longer has a current line.
    val outdated: Boolean get() = isOutdated || (!fileLevel && line == null)
}
