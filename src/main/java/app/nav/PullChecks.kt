package app.nav

import kotlinx.serialization.Serializable

/**
 * All fields are required when decoding, since none has a default.
 */
@Serializable
data class PullChecks(
    val owner: String,
    val name: String,
    val number: Int,
    val sha: String,
) : Screen
