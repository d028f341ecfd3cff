package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A popular content path of the traffic API. */
@Serializable
data class PopularPath(
    val path: String = "",
    val title: String = "",
    val count: Int = 0,
    val uniques: Int = 0,
)
