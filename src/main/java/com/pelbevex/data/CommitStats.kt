package com.pelbevex.data

import kotlinx.serialization.Serializable

/** Line counts of one commit. */
@Serializable
data class CommitStats(
    val additions: Int = 0,
    val deletions: Int = 0,
    val total: Int = 0,
)
