/*
 * One timestamped sample in Traffic's views or clones lists; absent JSON fields fall back to the
 * declared defaults.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
public data class TrafficPoint(
    val timestamp: String = "",
    val count: Int = 0,
    val uniques: Int = 0,
)
