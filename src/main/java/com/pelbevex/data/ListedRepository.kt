package com.pelbevex.data

import kotlinx.serialization.Serializable

/** A repository as a local star list keeps it: enough to show the row and open the repository. */
@Serializable
data class ListedRepository(
    val id: Long,
    val owner: String,
    val name: String,
    val fullName: String = "$owner/$name",
    val description: String? = null,
    val language: String? = null,
    val stars: Int = 0,
    val isPrivate: Boolean = false,
) {
    companion object {
        fun from(repo: Repo): ListedRepository = ListedRepository(
            id = repo.id,
            owner = repo.owner.login,
            name = repo.name,
            fullName = repo.fullName,
            description = repo.description,
            language = repo.language,
            stars = repo.watchers,
            isPrivate = repo.private,
        )
    }
}
