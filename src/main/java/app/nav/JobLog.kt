/*
 * Serializable screen naming a job by its id and title within owner/name.
 */
package app.nav

import kotlinx.serialization.Serializable

@Serializable
public data class JobLog(val owner: String, val name: String, val jobId: Long, val title: String) : Screen
