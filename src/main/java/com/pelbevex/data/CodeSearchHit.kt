package com.pelbevex.data

import kotlinx.serialization.Serializable

/** One file found by code search, with the repository it is in and its text matches. */
@Serializable
data class CodeSearchHit(
    val name: String = "",
    val path: String = "",
    val sha: String = "",
    val htmlUrl: String = "",
    val repository: Repo = Repo(),
    val textMatches: List<CodeMatch> = emptyList(),
)
