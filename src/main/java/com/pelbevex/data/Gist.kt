package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * A gist; files is keyed by file name, as GitHub sends it.
 */
@Serializable
data class Gist(
    val id: String = "",
    val description: String? = null,
    val public: Boolean = true,
    val owner: User? = null,
    val files: Map<String, GistFile> = emptyMap(),
    val comments: Int = 0,
    val htmlUrl: String = "",
    val truncated: Boolean = false,
    val createdAt: String? = null,
    val updatedAt: String? = null,
)
