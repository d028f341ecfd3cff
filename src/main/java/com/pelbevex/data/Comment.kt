package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * An issue, commit or gist comment. bodyHtml comes when the request asks for the html media type.
 */
@Serializable
data class Comment(
    val id: Long = 0,
    val nodeId: String? = null,
    val user: User? = null,
    val body: String? = null,
    val bodyHtml: String? = null,
    val htmlUrl: String = "",
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val authorAssociation: String? = null,
    val reactions: Reactions? = null,
)
