/*
 * Serializable tree listing; missing fields decode to an empty list and false.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class RepositoryTree(
    val tree: List<RepositoryTreeEntry> = emptyList(),
    val truncated: Boolean = false,
)
