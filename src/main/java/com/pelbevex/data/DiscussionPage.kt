package com.pelbevex.data

/**
 * One page of a GraphQL connection (discussions, comments, categories, project items): the
 * nodes, the cursor to continue after, whether more follow and the connection's totalCount.
 */
data class DiscussionPage<T>(
    val items: List<T>,
    val endCursor: String?,
    val hasNext: Boolean,
    val totalCount: Int = items.size,
) {
    /** Same as [hasNext]. */
    val hasNextPage: Boolean get() = hasNext
}
