/*
 * Screen for a repository path at a ref that may be null, under an explicit serial name.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelbevex.nav.Screen.Files")
data class Files(
    val owner: String,
    val name: String,
    val path: String,
    val ref: String?,
) : app.nav.Screen
