/*
 * Serializable snapshot of a login's total and weekly contribution days, plus a Long field at.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class ContribSnapshot(
    val login: String = "",
    val total: Int = 0,
    val weeks: List<ContribWeek> = emptyList(),
    val at: Long = 0L
)
