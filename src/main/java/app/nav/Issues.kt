/*
 * Serializable Screen: owner, name and pulls are required; an omitted preset decodes as null.
 */
package app.nav

import com.pelbevex.data.IssueQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.Issues")
data class Issues(
	val owner: String,
	val name: String,
	val pulls: Boolean,
	val preset: IssueQuery? = null,
) : Screen
