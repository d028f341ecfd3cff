/*
 * Pure helpers for the contributor list: query normalization, matching, next-page detection and
 * the state transitions the pager applies, each returning a copy or the same instance. With no
 * Link header, 100 records on a page of 100 imply a next page, while 37 or 0 records do not.
 */
package com.pelbevex.data

import java.util.Locale

const val CONTRIBUTOR_PAGE_SIZE = 100
const val CONTRIBUTOR_SCAN_PAUSE_MILLIS = 300L

/**
 * Uses Locale.ROOT so case folding does not depend on the device locale; contributorMatches
 * expects a needle normalized this way.
 */
fun normalizeContributorQuery(query: String): String = query.trim().lowercase(Locale.ROOT)

/**
 * An empty needle matches everything, including a null user.
 */
fun contributorMatches(user: User?, needle: String): Boolean =
    needle.isEmpty() ||
        user?.login?.lowercase(Locale.ROOT)?.contains(needle) == true ||
        user?.name?.lowercase(Locale.ROOT)?.contains(needle) == true

// A Link header decides on its own; without one, a full page implies there may be more.
fun hasNextContributorPage(linkHeader: String?, count: Int, pageSize: Int = CONTRIBUTOR_PAGE_SIZE): Boolean =
    count != 0 && (if (linkHeader != null) linkHeader.contains("rel=\"next\"") else count >= pageSize)

fun ContributorListState.beginPage(): ContributorListState? =
    if (busy || error != null || nextPage == null) null else copy(busy = true)

/**
 * The page number advances only when the fetched page has more, for example 3 becomes 4; otherwise
 * nextPage becomes null and paging ends.
 */
fun ContributorListState.finishPage(page: ContributorPage): ContributorListState {
    val current = nextPage
    return copy(
        records = records + page.records,
        nextPage = if (current != null && page.hasNext) current + 1 else null,
        busy = false,
        error = null,
    )
}

/**
 * Keeps nextPage, so resume retries the same page.
 */
fun ContributorListState.failPage(message: String): ContributorListState =
    copy(busy = false, error = message)

fun ContributorListState.abandonPage(): ContributorListState =
    copy(busy = false)

fun ContributorListState.withQuery(query: String): ContributorListState {
    val normalized = normalizeContributorQuery(query)
    // Returns the same instance when the normalized query is unchanged.
    return if (normalized == this.query) {
        this
    } else {
        copy(query = normalized)
    }
}

fun ContributorListState.resume(): ContributorListState =
    copy(stopped = false, error = null)

/**
 * Outside the scanning phase the state is returned unchanged.
 */
fun ContributorListState.stopScan(): ContributorListState =
    if (scanPhase == ContributorScanPhase.Scanning) {
        copy(stopped = true)
    } else {
        this
    }
