package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A text match of code search (asked for with the text-match media type). */
@Serializable
data class CodeMatch(
    val fragment: String? = null,
    val property: String? = null,
)
