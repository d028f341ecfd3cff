/*
 * Serializable Screen destination carrying a repository owner and name.
 */
package app.nav

import kotlinx.serialization.Serializable

@Serializable
data class Actions(
    val owner: String,
    val name: String,
) : Screen
