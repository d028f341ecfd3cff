/*
 * Serializable record of one day's contribution count, level and weekday; absent fields decode to
 * their defaults.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class ContribDay(
    val date: String = "",
    val contributionCount: Int = 0,
    val contributionLevel: String = "NONE",
    val weekday: Int = 0
)
