/*
 * Holds a repository, the Screen it opens and its URL string.
 */
package app.nav

import app.nav.Repo as Repo2

data class RepositoryLink(val repository: Repo2, val target: Screen, val url: String)
