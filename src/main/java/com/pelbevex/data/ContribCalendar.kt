package com.pelbevex.data

import kotlinx.serialization.Serializable

/** The contribution calendar of a GraphQL contributionsCollection: a year of weeks of days. */
@Serializable
data class ContribCalendar(
    val totalContributions: Int = 0,
    val weeks: List<ContribWeek> = emptyList(),
)
