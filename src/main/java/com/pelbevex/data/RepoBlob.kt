/*
 * Immutable pair of a blob's sha and mode strings, compared by value as a data class.
 */
package com.pelbevex.data

data class RepoBlob(
    val sha: String,
    val mode: String,
)
