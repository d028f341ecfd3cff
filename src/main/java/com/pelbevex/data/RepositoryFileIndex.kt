package com.pelbevex.data

/** A snapshot of a repository tree's entries at one commit. */
data class RepositoryFileIndex(
    val commit: String,
    val entries: List<RepositoryTreeEntry>,
    val truncated: Boolean,
)
