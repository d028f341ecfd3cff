package app.nav

import kotlinx.serialization.Serializable

/**
 * isPull marks which kind of item number refers to.
 */
@Serializable
data class IssueDetail(val owner: String, val name: String, val number: Int, val isPull: Boolean) : Screen
