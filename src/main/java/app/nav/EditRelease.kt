/*
 * A serializable Screen naming a repository by owner and name, whose releaseId defaults to null.
 */
package app.nav

import kotlinx.serialization.Serializable

@Serializable
data class EditRelease(val owner: String, val name: String, val releaseId: Long? = null) : Screen
