package com.pelbevex.data

/**
 * The paged contributor list with its search: records loaded so far, the normalized query, the
 * next page to fetch (null after the last one), whether a fetch runs, the last page error, and
 * whether the user stopped the scan through the remaining pages for the query.
 */
data class ContributorListState(
    val records: List<ContributionRecord> = emptyList(),
    val query: String = "",
    val nextPage: Int? = 1,
    val busy: Boolean = false,
    val error: String? = null,
    val stopped: Boolean = false,
) {
    /**
     * A non-empty query keeps fetching pages until the list ends, an error stops it, or the user
     * stops it; without a query there is no scan.
     */
    val scanPhase: ContributorScanPhase
        get() = when {
            query.isEmpty() -> ContributorScanPhase.Off
            error != null -> ContributorScanPhase.Failed
            nextPage == null -> ContributorScanPhase.Complete
            stopped -> ContributorScanPhase.Stopped
            else -> ContributorScanPhase.Scanning
        }
}
