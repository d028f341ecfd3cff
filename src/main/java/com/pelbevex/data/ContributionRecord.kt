package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * One contributor and their commit count: from the contributors list (no weeks) or from
 * /stats/contributors (total and weekly numbers). total is null when unknown; author is null
 * for anonymous contributors the statistics can't place.
 */
@Serializable
data class ContributionRecord(
    val author: User? = null,
    val total: Long? = null,
    val weeks: List<StatWeek> = emptyList(),
)
