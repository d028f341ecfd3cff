package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A referring site of the traffic API. */
@Serializable
data class Referrer(
    val referrer: String = "",
    val count: Int = 0,
    val uniques: Int = 0,
)
