package com.pelbevex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reaction counts of a comment, issue or release; "+1" and "-1" are GitHub's keys.
 */
@Serializable
data class Reactions(
    val totalCount: Int = 0,
    @SerialName("+1") val plusOne: Int = 0,
    @SerialName("-1") val minusOne: Int = 0,
    val laugh: Int = 0,
    val hooray: Int = 0,
    val confused: Int = 0,
    val heart: Int = 0,
    val rocket: Int = 0,
    val eyes: Int = 0,
)
