package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A repository together with a contribution count. */
@Serializable data class RepoContrib(
    val repository: GqlRepoRef = GqlRepoRef(),
    val contributions: GqlCount = GqlCount(),
)
