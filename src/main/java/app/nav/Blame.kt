/*
 * Serializable Screen value carrying owner, name, path and a nullable ref, with equality over all
 * four.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.Blame")
data class Blame(val owner: String, val name: String, val path: String, val ref: String?): Screen
