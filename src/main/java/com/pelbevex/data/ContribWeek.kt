/*
 * Serializable group of ContribDay entries; a missing list decodes as empty.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class ContribWeek(
    val contributionDays: List<ContribDay> = emptyList()
)
