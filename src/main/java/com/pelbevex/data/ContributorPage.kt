package com.pelbevex.data

/** One page of a repository's contributors list and whether another page follows. */
data class ContributorPage(
    val records: List<ContributionRecord>,
    val hasNext: Boolean,
)
