/*
 * Screen value of owner and name, serialized by CodeSearchSerializer and printed as
 * CodeSearch(owner=..., name=...).
 */
package app.nav

import kotlinx.serialization.Serializable

@Serializable(with = CodeSearchSerializer::class) data class CodeSearchScreen(val owner: String, val name: String) : Screen {
    override fun toString() = "CodeSearch(owner=$owner, name=$name)"
}
