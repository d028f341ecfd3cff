package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * A release; publishedAt is null for drafts.
 */
@Serializable
data class Release(
    val id: Long = 0,
    val tagName: String = "",
    val targetCommitish: String = "",
    val name: String? = null,
    val body: String? = null,
    val bodyHtml: String? = null,
    val draft: Boolean = false,
    val prerelease: Boolean = false,
    val author: User? = null,
    val assets: List<Asset> = emptyList(),
    val htmlUrl: String = "",
    val tarballUrl: String? = null,
    val zipballUrl: String? = null,
    val reactions: Reactions? = null,
    val createdAt: String? = null,
    val publishedAt: String? = null,
)
