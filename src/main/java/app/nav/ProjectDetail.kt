/*
 * Serializable Screen carrying id and title strings, both required when decoding.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.ProjectDetail")
data class ProjectDetail(val id: String, val title: String) : Screen
