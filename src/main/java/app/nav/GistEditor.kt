/*
 * Serializable Screen value whose id is null when omitted.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.GistEditor")
data class GistEditor(
    val id: String? = null,
): Screen
