/*
 * Weekly activity record whose defaults let absent JSON keys decode as empty or zero.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class WeekActivity(
    val days: List<Int> = emptyList(),
    val total: Int = 0,
    val week: Long = 0,
)
