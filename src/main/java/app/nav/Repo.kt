/*
 * Screen value holding owner and name strings, encoded and decoded by RepoSerializer.
 */
package app.nav

import kotlinx.serialization.Serializable

@Serializable(with = RepoSerializer::class)
data class Repo(
    val owner: String,
    val name: String,
) : Screen
