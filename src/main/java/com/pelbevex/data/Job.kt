package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A job of a workflow run, with its steps. */
@Serializable
data class Job(
    val id: Long = 0,
    val runId: Long = 0,
    val name: String = "",
    val status: String = "",
    val conclusion: String? = null,
    val startedAt: String? = null,
    val completedAt: String? = null,
    val steps: List<Step> = emptyList(),
    val htmlUrl: String? = null,
    val runnerName: String? = null,
)
