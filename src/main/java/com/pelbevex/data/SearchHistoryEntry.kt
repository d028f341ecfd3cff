package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * One row of persisted search history.
 */
@Serializable
data class SearchHistoryEntry(
    val query: String,
    val type: Int = 0,
    val keyword: String = "",
    /** Encoded [SearchFilters], or `null` when none were stored. */
    val filters: String? = null,
)
