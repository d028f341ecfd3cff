/*
 * Serializable sha-and-type pair; both fields default to empty strings when missing.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class GitObject(
    val sha: String = "",
    val type: String = ""
)
