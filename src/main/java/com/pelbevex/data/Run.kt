package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * A workflow run. conclusion is null until the run completes; runStartedAt changes on re-runs.
 */
@Serializable
data class Run(
    val id: Long = 0,
    val name: String? = null,
    val displayTitle: String? = null,
    val workflowId: Long = 0,
    val runNumber: Int = 0,
    val runAttempt: Int = 1,
    val event: String = "",
    /** queued, in_progress, completed, waiting, requested or pending. */
    val status: String? = null,
    val conclusion: String? = null,
    val headBranch: String? = null,
    val headSha: String = "",
    val actor: User? = null,
    val triggeringActor: User? = null,
    val htmlUrl: String = "",
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val runStartedAt: String? = null,
)
