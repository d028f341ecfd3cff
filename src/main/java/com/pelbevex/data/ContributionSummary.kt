package com.pelbevex.data

/**
 * The contributors screen's totals for one range: the dates asked for, the dates the data covers
 * and the whole weeks actually counted; rangeUnavailable when they don't meet, partialCoverage
 * when the data covers only part of the request, boundaryWeeksIncluded when weeks at the edges
 * were counted whole. Totals are null when unknown.
 */
data class ContributionSummary(
    val requestedDates: ContributionDates? = null,
    val availableDates: ContributionDates? = null,
    val includedDates: ContributionDates? = null,
    val rangeUnavailable: Boolean = false,
    val partialCoverage: Boolean = false,
    val boundaryWeeksIncluded: Boolean = false,
    val linesCoverAllCommits: Boolean = true,
    val contributors: List<ContributorContribution> = emptyList(),
    val commits: Long? = null,
    val additions: Long? = null,
    val deletions: Long? = null,
    val weekly: List<ContributionPoint> = emptyList(),
)
