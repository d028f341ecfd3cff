/*
 * Serializable screen pointing at one run by its id in owner/name.
 */
package app.nav

import kotlinx.serialization.Serializable

@Serializable
public data class RunDetail(val owner: String, val name: String, val runId: Long) : Screen
