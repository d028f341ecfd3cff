/*
 * Serializable page of search results, holding a total count, an incomplete flag and typed items.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class SearchResult<T>(
    val totalCount: Int = 0,
    val incompleteResults: Boolean = false,
    val items: List<T> = emptyList(),
)
