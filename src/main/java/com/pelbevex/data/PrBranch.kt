package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * The head or base side of a pull request: branch name, commit and the repository it lives in
 * (null when the head fork was deleted).
 */
@Serializable
data class PrBranch(
    val label: String = "",
    val ref: String = "",
    val sha: String = "",
    val user: User? = null,
    val repo: Repo? = null,
)
