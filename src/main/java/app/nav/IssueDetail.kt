package app.nav

import kotlinx.serialization.Serializable

/**
 * isPull marks which kind of item number refers to.
 */
@Serializable
data class IssueDetail(val owner: String, val name: String, val number: Int, val isPull: Boolean) : Screen
{
    /** The argument order the list and action callers build it in (number first). */
    constructor(number: Int, ownerLogin: String, pull: Boolean, repoName: String) : this(ownerLogin, repoName, number, pull)
}
