package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial name is the polymorphic tag for saved screens; changing it breaks decoding of previously
 * stored destinations.
 */
@Serializable
@SerialName("com.pelbevex.nav.Screen.Commits")
data class Commits(
    val owner: String,
    val name: String,
    val ref: String?,
    val path: String? = null,
    val author: String? = null,
    val since: String? = null,
    val until: String? = null,
) : Screen
