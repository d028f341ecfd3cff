package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * One changed file of a commit, comparison or pull request. patch is absent for binary or very
 * large diffs.
 */
@Serializable
data class CommitFile(
    val sha: String? = null,
    val filename: String = "",
    /** added, removed, modified, renamed, copied, changed or unchanged. */
    val status: String = "",
    val additions: Int = 0,
    val deletions: Int = 0,
    val changes: Int = 0,
    val patch: String? = null,
    val previousFilename: String? = null,
    val blobUrl: String? = null,
    val rawUrl: String? = null,
    val contentsUrl: String? = null,
)
