package com.pelbevex.data

import java.util.Locale

/** A repository discussion, with what the viewer may do with it. */
data class Discussion(
    val id: String,
    val number: Int,
    val title: String,
    val body: String = "",
    val bodyHtml: String = "",
    val url: String = "",
    val author: DiscussionAuthor? = null,
    val category: DiscussionCategory,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val locked: Boolean = false,
    val closed: Boolean = false,
    val answered: Boolean = false,
    val upvoteCount: Int = 0,
    val viewerHasUpvoted: Boolean = false,
    val viewerCanUpvote: Boolean = false,
    val viewerCanUpdate: Boolean = false,
    val viewerCanDelete: Boolean = false,
    val commentCount: Int = 0,
) {
    /** Local filter of the loaded list: title, number, author or category contains [filter]. */
    fun matches(filter: String): Boolean {
        val needle = filter.trim().lowercase(Locale.ROOT)
        if (needle.isEmpty()) return true
        return title.lowercase(Locale.ROOT).contains(needle) ||
            "#$number".contains(needle) ||
            author?.login?.lowercase(Locale.ROOT)?.contains(needle) == true ||
            category.name.lowercase(Locale.ROOT).contains(needle)
    }

    /** A reply needs write access to the repository and an unlocked discussion. */
    fun canReply(repository: DiscussionRepository, hasAccess: Boolean): Boolean =
        repository.canWrite(hasAccess) && !locked
}
