/*
 * Navigation destination implementing Screen, serializable with a single login string.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.Activity")
data class Activity(val login: String) : Screen
