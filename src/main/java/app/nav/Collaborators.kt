/*
 * Screen value holding owner and name strings, encoded and decoded by CollaboratorsSerializer.
 */
package app.nav

import kotlinx.serialization.Serializable

@Serializable(with = CollaboratorsSerializer::class)
data class Collaborators(
    val owner: String,
    val name: String,
) : Screen
