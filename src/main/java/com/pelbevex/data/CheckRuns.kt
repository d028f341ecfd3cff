package com.pelbevex.data

import kotlinx.serialization.Serializable

/** The envelope of /commits/{ref}/check-runs. */
@Serializable
data class CheckRuns(
    val totalCount: Int = 0,
    val checkRuns: List<CheckRun> = emptyList(),
)
