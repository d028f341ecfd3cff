/*
 * Serializable Screen value that identifies an item by owner, name and an integer number.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.DiscussionDetail")
data class DiscussionDetail(val owner: String, val name: String, val number: Int): Screen
