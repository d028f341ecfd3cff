package com.pelbevex.data

import kotlinx.serialization.Serializable

/** The GitHub App that created a check run. */
@Serializable
data class CheckApp(
    val id: Long = 0,
    val slug: String? = null,
    val name: String? = null,
)
