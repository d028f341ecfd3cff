package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Discussions of a repo. */
@Serializable @SerialName("com.pelbevex.nav.Screen.Discussions")
data class Discussions(val owner: String, val name: String) : Screen
