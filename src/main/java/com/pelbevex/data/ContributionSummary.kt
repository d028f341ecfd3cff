package com.pelbevex.data

import java.time.LocalDate
import java.time.ZoneOffset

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

/**
 * The contributors screen's totals of this snapshot over [range]: the whole history for All (the records' own
 * totals), otherwise the whole weeks of the weekly statistics that meet the range's dates ([custom] for Custom,
 * the last whole weeks up to [today] for the others). A range that no weekly data covers is unavailable.
 */
fun ContributionSnapshot.summary(range: ContributionRange, custom: ContributionDates?, today: LocalDate = LocalDate.now(ZoneOffset.UTC)): ContributionSummary {
    val stats = source == ContributionSource.Statistics
    fun day(week: Long) = LocalDate.ofEpochDay(Math.floorDiv(week, 86400L))
    val allWeeks = records.flatMap { it.weeks }.map { it.week }.distinct().sorted()
    val available = if (allWeeks.isEmpty()) null else ContributionDates(day(allWeeks.first()), day(allWeeks.last()).plusDays(6))
    val requested = when {
        range == ContributionRange.All -> null
        range == ContributionRange.Custom -> custom
        else -> ContributionDates(today.minusWeeks(range.weeks!!.toLong()).plusDays(1), today)
    }
    val included = if (range == ContributionRange.All) allWeeks
        else if (requested == null) emptyList()
        else allWeeks.filter { !day(it).isAfter(requested.end) && !day(it).plusDays(6).isBefore(requested.start) }
    if (range != ContributionRange.All && (!stats || included.isEmpty())) {
        return ContributionSummary(requested, available, rangeUnavailable = true, linesCoverAllCommits = stats)
    }
    val set = included.toSet()
    val people = records.map { record ->
        val weeks = record.weeks.filter { it.week in set && it.commits > 0 }
        val commits = if (range == ContributionRange.All) record.total else weeks.sumOf { it.commits }
        ContributorContribution(
            record.author, commits,
            additions = if (stats) weeks.sumOf { it.additions } else null,
            deletions = if (stats) weeks.sumOf { it.deletions } else null,
            activeWeeks = if (stats) weeks.size else null,
            firstActiveWeek = weeks.minOfOrNull { it.week }?.let(::day),
            lastActiveWeek = weeks.maxOfOrNull { it.week }?.let(::day),
            weekly = weeks.map { ContributionPoint(day(it.week), it.commits) },
            linesCoverAllCommits = stats,
        )
    }.filter { range == ContributionRange.All || (it.commits ?: 0) > 0 }
    val total = people.sumOf { it.commits ?: 0 }
    val ranked = people.map { it.copy(share = if (total > 0 && it.commits != null) it.commits.toDouble() / total else null) }
        .sortedByDescending { it.commits ?: -1 }
    val includedDates = if (included.isEmpty()) null else ContributionDates(day(included.first()), day(included.last()).plusDays(6))
    return ContributionSummary(
        requestedDates = requested,
        availableDates = available,
        includedDates = if (range == ContributionRange.All) null else includedDates,
        partialCoverage = requested != null && available != null && (requested.start < available.start || requested.end > available.end),
        boundaryWeeksIncluded = requested != null && includedDates != null && (includedDates.start < requested.start || includedDates.end > requested.end),
        linesCoverAllCommits = stats,
        contributors = ranked,
        commits = total,
        additions = if (stats) ranked.sumOf { it.additions ?: 0 } else null,
        deletions = if (stats) ranked.sumOf { it.deletions ?: 0 } else null,
        weekly = included.map { w -> ContributionPoint(day(w), records.sumOf { r -> r.weeks.filter { it.week == w }.sumOf { it.commits } }) },
    )
}
