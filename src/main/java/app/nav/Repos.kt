/*
 * Serializable Screen with a required kind; login and name default to empty when omitted.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.Repos")
data class Repos(val kind: RepoKind, val login: String = "", val name: String = "") : Screen
