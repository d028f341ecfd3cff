/*
 * Serializable Screen destination holding owner, name, workflowId, path and title, plus an
 * optional ref that defaults to null.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.RunWorkflow")
data class RunWorkflow(
	val owner: String,
	val name: String,
	val workflowId: Long,
	val path: String,
	val title: String,
	val ref: String? = null,
) : Screen
