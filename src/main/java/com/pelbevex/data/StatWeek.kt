package com.pelbevex.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One week of /stats/contributors: its start (epoch seconds) and the author's additions,
 * deletions and commits that week (GitHub's one-letter keys).
 */
@Serializable
data class StatWeek(
    @SerialName("w") val week: Long = 0,
    @SerialName("a") val additions: Long = 0,
    @SerialName("d") val deletions: Long = 0,
    @SerialName("c") val commits: Long = 0,
)
