/*
 * Serializable Screen value carrying an owner and name, nothing more.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.Pushes")
data class Pushes(val owner: String, val name: String): Screen
