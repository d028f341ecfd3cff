package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * /compare/{base}...{head}: status is ahead, behind, diverged or identical; commits are the head
 * side's commits (at most 250) and files the combined diff.
 */
@Serializable
data class Comparison(
    val status: String = "",
    val aheadBy: Int = 0,
    val behindBy: Int = 0,
    val totalCommits: Int = 0,
    val commits: List<Commit> = emptyList(),
    val files: List<CommitFile> = emptyList(),
    val htmlUrl: String = "",
    val mergeBaseCommit: Commit? = null,
)
