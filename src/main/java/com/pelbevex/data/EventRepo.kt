package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * The short repository reference of an event; name is "owner/name".
 */
@Serializable
data class EventRepo(
    val id: Long = 0,
    val name: String = "",
    val url: String = "",
)
