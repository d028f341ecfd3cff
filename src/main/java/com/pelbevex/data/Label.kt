/*
 * Serializable label record; every field has a default, so decoding tolerates missing keys.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class Label(
    val id: Long = 0,
    val name: String = "",
    val color: String = "888888",
    val description: String? = null,
)
