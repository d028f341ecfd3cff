package com.pelbevex.data

import kotlinx.serialization.Serializable

/** One reaction left on an issue or comment: who left it and its content ("+1", "heart", ...). */
@Serializable
data class Reaction(
    val id: Long = 0,
    val content: String = "",
    val user: User? = null,
)
