/*
 * Serializable repository reference; absent fields decode as an empty name and as not private.
 */
package com.pelbevex.data

import kotlinx.serialization.Serializable

@Serializable
data class GqlRepoRef(
    val nameWithOwner: String = "",
    val isPrivate: Boolean = false,
)
