package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * The pull_request object an issue carries when it is a pull request; absent on plain issues.
 */
@Serializable
data class IssuePullLink(
    val url: String? = null,
    val htmlUrl: String? = null,
    val mergedAt: String? = null,
)
