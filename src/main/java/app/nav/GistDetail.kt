/*
 * Serializable Screen destination carrying one required id string under a fixed serial name.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.GistDetail")
data class GistDetail(val id: String) : Screen
