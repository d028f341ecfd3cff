/*
 * Plain value that pairs a description with an ordered list of history strings.
 */
package com.pelbevex.data

data class AchievementDetail(
    val description: String,
    val history: List<String>,
)
