package com.pelbevex.data

/**
 * The files of a repository's tree index that match a file-finder filter (at most a shown
 * number of them) and how many matched in all.
 */
data class FileMatches(
    val entries: List<RepositoryTreeEntry>,
    val total: Int,
)
