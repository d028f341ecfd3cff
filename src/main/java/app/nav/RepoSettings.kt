/*
 * A serializable Screen naming a repository by its owner and name.
 */
package app.nav

import kotlinx.serialization.Serializable

@Serializable
data class RepoSettings(val owner: String, val name: String) : Screen
