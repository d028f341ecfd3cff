/*
 * Holds a serializable list of workflow runs with their total count.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * Absent fields decode as zero and an empty list.
 */
@Serializable
data class Runs(
    val totalCount: Int = 0,
    val workflowRuns: List<Run> = emptyList(),
)
