package com.pelbevex.data

import kotlinx.serialization.Serializable

/** One rate-limit bucket; reset is epoch seconds. */
@Serializable
data class RateItem(
    val limit: Int = 0,
    val remaining: Int = 0,
    val used: Int = 0,
    val reset: Long = 0,
)
