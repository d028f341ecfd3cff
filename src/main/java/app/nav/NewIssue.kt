/*
 * Serializable Screen value carrying only an owner and name pair.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.NewIssue")
data class NewIssue(val owner: String, val name: String): Screen
