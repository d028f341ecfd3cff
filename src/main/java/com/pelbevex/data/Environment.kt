package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A deployment environment of a repository. */
@Serializable
data class Environment(
    val id: Long = 0,
    val name: String = "",
    val htmlUrl: String? = null,
)
