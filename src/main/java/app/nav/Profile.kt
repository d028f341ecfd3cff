/*
 * A serializable Screen identified by a single login string.
 */
package app.nav

import kotlinx.serialization.Serializable

@Serializable
data class Profile(val login: String) : Screen
