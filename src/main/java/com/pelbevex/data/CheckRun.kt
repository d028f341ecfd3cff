package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A check run on a commit; conclusion is null until it completes. */
@Serializable
data class CheckRun(
    val id: Long = 0,
    val name: String = "",
    val status: String = "",
    val conclusion: String? = null,
    val startedAt: String? = null,
    val completedAt: String? = null,
    val htmlUrl: String? = null,
    val detailsUrl: String? = null,
    val output: CheckOutput? = null,
    val app: CheckApp? = null,
)
