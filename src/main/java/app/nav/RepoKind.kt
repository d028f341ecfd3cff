package app.nav

import kotlinx.serialization.Serializable

/** Which repositories a repository list ([Repos]) shows: a user's starred ones, a repository's forks, or a user's own. */
@Serializable
enum class RepoKind { Starred, Forks, User }
