/*
 * Screen value of owner and name; NavigationController.navigateTo places a Repo screen beneath it.
 */
package app.nav

import kotlinx.serialization.Serializable

@Serializable data class ReleasesScreen(val owner: String, val name: String) : Screen {
    override fun toString() = "Releases(owner=$owner, name=$name)"
}
