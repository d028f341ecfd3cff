package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * The git part of a commit (the "commit" object of the commits API): message, git identities
 * and the root tree.
 */
@Serializable
data class GitCommit(
    val message: String = "",
    val author: GitActor? = null,
    val committer: GitActor? = null,
    val tree: ShaRef = ShaRef(),
    val commentCount: Int = 0,
)
