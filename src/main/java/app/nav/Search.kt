/*
 * Serializable Screen destination whose type and query default to 0 and an empty string.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.Search")
data class Search(
	val type: Int = 0,
	val query: String = "",
) : Screen
