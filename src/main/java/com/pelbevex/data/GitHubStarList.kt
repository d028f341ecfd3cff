/*
 * Holds a star list's metadata and count; the three timestamps default to empty strings.
 */
package com.pelbevex.data

data class GitHubStarList(
    val id: String,
    val name: String,
    val description: String,
    val isPrivate: Boolean,
    val slug: String,
    val owner: String,
    val count: Int,
    val createdAt: String = "",
    val updatedAt: String = "",
    val lastAddedAt: String = ""
)
