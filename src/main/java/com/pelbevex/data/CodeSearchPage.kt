package com.pelbevex.data

import kotlinx.serialization.Serializable

/** One page of /search/code. */
@Serializable
data class CodeSearchPage(
    val totalCount: Int = 0,
    val incompleteResults: Boolean = false,
    val items: List<CodeSearchHit> = emptyList(),
)
