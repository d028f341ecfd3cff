package com.pelbevex.data

/**
 * The repository a discussion list belongs to: its node id (for creating discussions), whether
 * Discussions are enabled, and what stops writing (archived or locked).
 */
data class DiscussionRepository(
    val id: String,
    val owner: String,
    val name: String,
    val enabled: Boolean,
    val archived: Boolean = false,
    val locked: Boolean = false,
) {
    /** Whether a signed-in user may start discussions and reply here. */
    fun canWrite(signedIn: Boolean): Boolean = signedIn && enabled && !archived && !locked
}
