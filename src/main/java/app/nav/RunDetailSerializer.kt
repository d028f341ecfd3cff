/*
 * Screen destination identifying one run by owner, name and runId, under a fixed serial name.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.RunDetail")
data class RunDetail(
    val owner: String,
    val name: String,
    val runId: Long,
) : Screen
