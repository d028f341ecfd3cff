package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * A commit from the commits API. author/committer are the GitHub accounts (null when the email
 * matches none); the git identities are in [commit]. files and stats come with a single commit.
 */
@Serializable
data class Commit(
    val sha: String = "",
    val nodeId: String? = null,
    val htmlUrl: String = "",
    val commit: GitCommit = GitCommit(),
    val author: User? = null,
    val committer: User? = null,
    val parents: List<ShaRef> = emptyList(),
    val stats: CommitStats? = null,
    val files: List<CommitFile> = emptyList(),
)
