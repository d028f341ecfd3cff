package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * A pull request from the pulls API. mergeable is null while GitHub is still computing it.
 */
@Serializable
data class Pull(
    val id: Long = 0,
    val nodeId: String? = null,
    val number: Int = 0,
    val title: String = "",
    val body: String? = null,
    val bodyHtml: String? = null,
    val state: String = "open",
    val locked: Boolean = false,
    val draft: Boolean = false,
    val merged: Boolean = false,
    val mergeable: Boolean? = null,
    val mergeableState: String? = null,
    val mergedBy: User? = null,
    val user: User? = null,
    val head: PrBranch = PrBranch(),
    val base: PrBranch = PrBranch(),
    val labels: List<Label> = emptyList(),
    val assignees: List<User> = emptyList(),
    val requestedReviewers: List<User> = emptyList(),
    val milestone: Milestone? = null,
    val htmlUrl: String = "",
    val authorAssociation: String? = null,
    val comments: Int = 0,
    val reviewComments: Int = 0,
    val commits: Int = 0,
    val additions: Int = 0,
    val deletions: Int = 0,
    val changedFiles: Int = 0,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val closedAt: String? = null,
    val mergedAt: String? = null,
)
