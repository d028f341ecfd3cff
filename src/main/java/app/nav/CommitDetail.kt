/*
 * Serializable Screen for one commit, keyed by owner, name and sha strings.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.CommitDetail")
data class CommitDetail(val owner: String, val name: String, val sha: String) : Screen
