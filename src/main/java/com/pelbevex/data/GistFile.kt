/*
 * Serializable gist file record; every field has a default, so absent JSON fields decode as empty,
 * null, zero or false.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class GistFile(
    val filename: String = "",
    val type: String? = null,
    val language: String? = null,
    val rawUrl: String = "",
    val size: Long = 0,
    val content: String? = null,
    val truncated: Boolean = false,
)
