/*
 * Serializable set of five permission flags; each one defaults to false when absent from input.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class Permissions(
    val admin: Boolean = false,
    val maintain: Boolean = false,
    val push: Boolean = false,
    val triage: Boolean = false,
    val pull: Boolean = false,
)
