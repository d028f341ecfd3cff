/*
 * Serializable Screen destination with a required pulls flag and an optional IssueQuery preset
 * that defaults to null.
 */
package app.nav

import com.pelbevex.data.IssueQuery
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.MyIssues")
data class MyIssues(val pulls: Boolean, val preset: IssueQuery? = null) : Screen
