/*
 * Serializable Screen value keyed by login, with initialListId defaulting to null and local to
 * false.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.StarLists")
data class StarLists(
    val login: String,
    val initialListId: String? = null,
    val local: Boolean = false,
): Screen
