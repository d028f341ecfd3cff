package com.pelbevex.data

import kotlinx.serialization.Serializable

/** The output block of a check run. */
@Serializable
data class CheckOutput(
    val title: String? = null,
    val summary: String? = null,
    val text: String? = null,
)
