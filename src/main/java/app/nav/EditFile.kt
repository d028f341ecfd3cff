/*
 * Screen value with owner, name, nullable ref and path, and dir defaulting to empty; @JvmOverloads
 * adds a constructor without dir.
 */
package app.nav

import kotlinx.serialization.Serializable

@Serializable(with = EditFileSerializer::class)
data class EditFile @JvmOverloads constructor(
    val owner: String,
    val name: String,
    val ref: String?,
    val path: String?,
    val dir: String = "",
) : Screen
