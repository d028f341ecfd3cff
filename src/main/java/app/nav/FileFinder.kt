/*
 * Serializable Screen holding owner, name and a nullable ref that must still be present when
 * decoding.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.FileFinder")
data class FileFinder(val owner: String, val name: String, val ref: String?) : Screen
