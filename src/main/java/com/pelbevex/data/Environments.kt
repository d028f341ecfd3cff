package com.pelbevex.data

import kotlinx.serialization.Serializable

/** The envelope of /repos/{owner}/{repo}/environments. */
@Serializable
data class Environments(
    val totalCount: Int = 0,
    val environments: List<Environment> = emptyList(),
)
