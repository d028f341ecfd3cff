/*
 * Serializable record of a name, email and date, each null when absent.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class GitActor(
    val name: String? = null,
    val email: String? = null,
    val date: String? = null,
)
