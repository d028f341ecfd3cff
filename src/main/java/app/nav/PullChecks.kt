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
) : Screen {
    /** The argument order the pull request actions build it in (the head commit's checks). */
    constructor(owner: String, number: Int, name: String, sha: String) : this(owner, name, number, sha)
}
