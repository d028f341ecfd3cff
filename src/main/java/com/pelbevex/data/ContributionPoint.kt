package com.pelbevex.data

import java.time.LocalDate

/**
 * One week of a person's activity chart: the week's first day (Sunday) and its commit count,
 * null when the count is unknown because the fetch was cut short.
 */
data class ContributionPoint(
    val start: LocalDate,
    val commits: Long?,
)
