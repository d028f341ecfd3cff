package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * A repository's traffic numbers: total count, unique visitors, and the
 * optional per-timestamp breakdowns for views and clones.
 */
@Serializable
public data class Traffic(
    val count: Int = 0,
    val uniques: Int = 0,
    val views: List<TrafficPoint>? = null,
    val clones: List<TrafficPoint>? = null,
)
