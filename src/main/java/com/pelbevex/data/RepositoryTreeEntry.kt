/*
 * Serializable tree entry: path and type are required, while sha, size and mode fall back to
 * defaults when absent.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class RepositoryTreeEntry(
    val path: String,
    val type: String,
    val sha: String = "",
    val size: Long = 0L,
    val mode: String = "",
)
