/*
 * Serializable Screen value with owner, name, head and base, where title and body default to empty
 * strings.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.NewPull")
data class NewPull(val owner: String, val name: String, val head: String, val base: String, val title: String = "", val body: String = ""): Screen
