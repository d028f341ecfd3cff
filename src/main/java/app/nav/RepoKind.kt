package app.nav

import kotlinx.serialization.Serializable

/** Which repositories a repository list ([Repos]) shows: a user's starred ones, or a repository's forks. */
@Serializable
enum class RepoKind { Starred, Forks }
