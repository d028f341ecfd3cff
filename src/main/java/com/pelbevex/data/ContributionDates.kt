package com.pelbevex.data

import java.time.LocalDate

/** An inclusive span of whole days (UTC) of contribution statistics. */
data class ContributionDates(
    val start: LocalDate,
    val end: LocalDate,
)
