/*
 * Models an issue as the API returns it, with a default for every field, so a key missing from the
 * JSON decodes to that default instead of failing.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * An issue (or a pull request seen through the issues API, then [pullRequest] is set).
 */
@Serializable
data class Issue(
    val id: Long = 0,
    val nodeId: String? = null,
    val number: Int = 0,
    val title: String = "",
    val body: String? = null,
    val bodyHtml: String? = null,
    val state: String = "open",
    val stateReason: String? = null,
    val locked: Boolean = false,
    val user: User? = null,
    val labels: List<Label> = emptyList(),
    val assignees: List<User> = emptyList(),
    val milestone: Milestone? = null,
    val comments: Int = 0,
    val htmlUrl: String = "",
    val repositoryUrl: String = "",
    val authorAssociation: String? = null,
    val pullRequest: IssuePullLink? = null,
    val draft: Boolean = false,
    val reactions: Reactions? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val closedAt: String? = null,
) {
    /**
     * Has no backing field, so it is never serialized; it is true only when pullRequest decoded
     * non-null.
     */
    val isPull: Boolean get() = pullRequest != null
}
