package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Gists of [login]. */
@Serializable @SerialName("com.pelbevex.nav.Screen.Gists")
data class Gists(val login: String?) : Screen
