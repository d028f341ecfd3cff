package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * A user's contributionsCollection for one year (GraphQL): the calendar, the per-kind totals,
 * commits by repository, and the years the user has contributions in (newest first).
 */
@Serializable
data class Contributions(
    val contributionYears: List<Int> = emptyList(),
    val contributionCalendar: ContribCalendar = ContribCalendar(),
    val totalCommitContributions: Int = 0,
    val totalIssueContributions: Int = 0,
    val totalPullRequestContributions: Int = 0,
    val totalPullRequestReviewContributions: Int = 0,
    val restrictedContributionsCount: Int = 0,
    val commitContributionsByRepository: List<RepoContrib> = emptyList(),
)
