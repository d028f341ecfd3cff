package com.pelbevex.data

import kotlinx.serialization.Serializable

/**
 * A repository as the REST API returns it (also built from GraphQL nodes by the star clients).
 * `private` keeps GitHub's key as its name; every field has a default so partial objects decode.
 */
@Serializable
data class Repo(
    val id: Long = 0,
    val nodeId: String? = null,
    val name: String = "",
    val fullName: String = "",
    val owner: User = User(),
    val private: Boolean = false,
    val htmlUrl: String = "",
    val description: String? = null,
    val fork: Boolean = false,
    val homepage: String? = null,
    val language: String? = null,
    val size: Long = 0,
    val stargazersCount: Int = 0,
    val watchersCount: Int = 0,
    val subscribersCount: Int = 0,
    val forksCount: Int = 0,
    val openIssuesCount: Int = 0,
    val watchers: Int = 0,
    val forks: Int = 0,
    val defaultBranch: String = "main",
    val archived: Boolean = false,
    val disabled: Boolean = false,
    val isTemplate: Boolean = false,
    val hasIssues: Boolean = true,
    val hasWiki: Boolean = true,
    val hasProjects: Boolean = true,
    val hasDiscussions: Boolean = false,
    val visibility: String? = null,
    val topics: List<String> = emptyList(),
    val license: License? = null,
    val permissions: Permissions? = null,
    val cloneUrl: String = "",
    val sshUrl: String = "",
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val pushedAt: String? = null,
) {
    /** Same as [private]; the name Java and UI callers read. */
    val isPrivate: Boolean get() = private
}
