package com.pelbevex.data

/**
 * A discussion as its screen shows it: the repository, the discussion, the chosen answer (if
 * any) and the first page of comments.
 */
data class DiscussionThread(
    val repository: DiscussionRepository,
    val discussion: Discussion,
    val answer: DiscussionComment?,
    val comments: DiscussionPage<DiscussionComment>,
)
