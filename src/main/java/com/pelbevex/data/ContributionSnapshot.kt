package com.pelbevex.data

/**
 * What the contributors screen shows for a repository: the ranked records, where they came from
 * and in what state. hasNext/nextPage continue the contributor list; truncated marks a partial
 * ranking (GitHub's statistics of a very large repository).
 */
data class ContributionSnapshot(
    val records: List<ContributionRecord> = emptyList(),
    val source: ContributionSource,
    val status: ContributionStatus,
    val message: String? = null,
    val hasNext: Boolean = false,
    val truncated: Boolean = false,
    val nextPage: Int? = null,
) {
    /**
     * True when the records carry no weekly numbers (the contributor list), so a person's trend
     * is loaded on demand when their row is opened.
     */
    val personDetails: Boolean get() = source == ContributionSource.ContributorList
}
