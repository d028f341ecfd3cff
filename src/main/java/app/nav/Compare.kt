/*
 * Screen comparing two refs of a repository, by default HEAD~1 against HEAD.
 */
package app.nav

import kotlinx.serialization.Serializable

@Serializable
data class Compare(
    val owner: String,
    val name: String,
    val base: String = "HEAD~1",
    val head: String = "HEAD",
) : Screen
