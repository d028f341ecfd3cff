/*
 * Screen destination naming one job by owner, name and jobId, plus a title string.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.JobLog")
data class JobLog(
    val owner: String,
    val name: String,
    val jobId: Long,
    val title: String,
) : Screen
