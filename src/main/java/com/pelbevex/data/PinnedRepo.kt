package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * A repository pinned on a profile (GraphQL pinnedItems node, camelCase keys as GraphQL sends
 * them).
 */
@Serializable
data class PinnedRepo(
    val name: String = "",
    val owner: GqlOwner = GqlOwner(),
    val description: String? = null,
    val isPrivate: Boolean = false,
    val stargazerCount: Int = 0,
    val forkCount: Int = 0,
    val primaryLanguage: GqlLang? = null,
)
