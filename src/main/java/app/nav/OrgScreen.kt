/*
 * Screen value for one login, using default serialization and a short toString.
 */
package app.nav

import kotlinx.serialization.Serializable

@Serializable data class OrgScreen(val login: String) : Screen {
    override fun toString() = "Org(login=$login)"
}
