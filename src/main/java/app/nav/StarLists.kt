package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Star lists of [login], optionally opened at [initialListId].
 */
@Serializable @SerialName("com.pelbevex.nav.Screen.StarLists")
data class StarLists(val login: String, val initialListId: String? = null, val local: Boolean = false) : Screen
