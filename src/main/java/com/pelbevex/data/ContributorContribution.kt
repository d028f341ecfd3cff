package com.pelbevex.data

import java.time.LocalDate

/**
 * One contributor's numbers within the chosen range: commits and changed lines (null when
 * GitHub gave none), their share of all commits, the weeks with activity and the weekly series.
 * linesCoverAllCommits is false when the line counts leave some of the commits out.
 */
data class ContributorContribution(
    val author: User?,
    val commits: Long?,
    val additions: Long? = null,
    val deletions: Long? = null,
    val share: Double? = null,
    val activeWeeks: Int? = null,
    val firstActiveWeek: LocalDate? = null,
    val lastActiveWeek: LocalDate? = null,
    val weekly: List<ContributionPoint> = emptyList(),
    val linesCoverAllCommits: Boolean = true,
)
