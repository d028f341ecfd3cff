package com.pelbevex.data

/**
 * A top-level comment of a discussion or a reply to one. replies holds the first page of a
 * comment's replies as loaded with it (null for replies and when not loaded); replyCount is
 * their total.
 */
data class DiscussionComment(
    val id: String,
    val author: DiscussionAuthor? = null,
    val body: String = "",
    val bodyHtml: String = "",
    val url: String = "",
    val createdAt: String? = null,
    val isAnswer: Boolean = false,
    val upvoteCount: Int = 0,
    val viewerHasUpvoted: Boolean = false,
    val viewerCanUpvote: Boolean = false,
    val viewerCanUpdate: Boolean = false,
    val viewerCanDelete: Boolean = false,
    val replyCount: Int = 0,
    val replies: DiscussionPage<DiscussionComment>? = null,
)
