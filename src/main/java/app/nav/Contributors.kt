/*
 * Serializable Screen destination identified by two required strings, owner and name.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.Contributors")
data class Contributors(val owner: String, val name: String) : Screen
