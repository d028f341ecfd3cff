/*
 * Carries a workflow list with its total count, decoded via kotlinx.serialization.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * Defaults let absent fields decode as zero and an empty list.
 */
@Serializable
data class Workflows(
    val totalCount: Int = 0,
    val workflows: List<Workflow> = emptyList(),
)
