/*
 * Screen destination carrying one login, encoded under a fixed serial name.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.Achievements")
data class Achievements(val login: String) : Screen
