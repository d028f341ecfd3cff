package com.pelbevex.data

import kotlinx.serialization.Serializable

/** The jobs envelope of /actions/runs/{id}/jobs. */
@Serializable
data class Jobs(
    val totalCount: Int = 0,
    val jobs: List<Job> = emptyList(),
)
