package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Branches of a repo. */
@Serializable @SerialName("com.pelbevex.nav.Screen.Branches")
data class Branches(val owner: String, val name: String) : Screen
