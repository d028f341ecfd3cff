package app.nav

/**
 * Pairs a repository with the screen a url opens for it.
 */
data class RepositoryLink(val repository: Repo2, val target: Screen, val url: String)
