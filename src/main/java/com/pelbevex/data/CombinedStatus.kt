package com.pelbevex.data

import kotlinx.serialization.Serializable

/** The combined status of a ref: the overall state and its latest statuses. */
@Serializable
data class CombinedStatus(
    val state: String = "",
    val sha: String = "",
    val totalCount: Int = 0,
    val statuses: List<CommitStatus> = emptyList(),
)
