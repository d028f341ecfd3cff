/*
 * Every object here is a singleton Screen, so two references to it are always equal. Its serial
 * name fixes its encoded form to a string that does not depend on the Kotlin name, and each
 * toString drops the Screen suffix. The one class, Tags, is the only entry with fields.
 */
package app.nav

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The screens without arguments, one object each (named as the screen, as Screen.X prints).

@Serializable @SerialName("com.pelbevex.nav.Screen.Root")
data object RootScreen : Screen {
    /**
     * A data object prints its declared name, RootScreen, by default; this override prints Root
     * instead wherever the screen is turned into text.
     */
    override fun toString() = "Root"
}

/**
 * The serial name and the Kotlin name are independent: renaming the object leaves its encoded form
 * unchanged, while changing the string changes what encoded data must contain.
 */
@Serializable @SerialName("com.pelbevex.nav.Screen.Login")
data object LoginScreen : Screen {
    override fun toString() = "Login"
}

@Serializable @SerialName("com.pelbevex.nav.Screen.Reauthorize")
data object ReauthorizeScreen : Screen {
    override fun toString() = "Reauthorize"
}

@Serializable @SerialName("com.pelbevex.nav.Screen.Settings")
data object SettingsScreen : Screen {
    override fun toString() = "Settings"
}

@Serializable @SerialName("com.pelbevex.nav.Screen.Authenticator")
data object AuthenticatorScreen : Screen {
    override fun toString() = "Authenticator"
}

@Serializable @SerialName("com.pelbevex.nav.Screen.CreateRepo")
data object CreateRepoScreen : Screen {
    override fun toString() = "CreateRepo"
}

@Serializable @SerialName("com.pelbevex.nav.Screen.EditProfile")
data object EditProfileScreen : Screen {
    override fun toString() = "EditProfile"
}

@Serializable @SerialName("com.pelbevex.nav.Screen.HomeCustomize")
data object HomeCustomizeScreen : Screen {
    override fun toString() = "HomeCustomize"
}

@Serializable @SerialName("com.pelbevex.nav.Screen.Invitations")
data object InvitationsScreen : Screen {
    override fun toString() = "Invitations"
}

@Serializable @SerialName("com.pelbevex.nav.Screen.Logs")
data object LogsScreen : Screen {
    override fun toString() = "Logs"
}

@Serializable @SerialName("com.pelbevex.nav.Screen.OrgDiagnostics")
data object OrgDiagnosticsScreen : Screen {
    override fun toString() = "OrgDiagnostics"
}

@Serializable @SerialName("com.pelbevex.nav.Screen.Orgs")
data object OrgsScreen : Screen {
    override fun toString() = "Orgs"
}

@Serializable @SerialName("com.pelbevex.nav.Screen.RecentRepositories")
data object RecentRepositoriesScreen : Screen {
    override fun toString() = "RecentRepositories"
}

@Serializable @SerialName("com.pelbevex.nav.Screen.SearchHistory")
data object SearchHistoryScreen : Screen {
    /**
     * Like every object above, the printed name matches the last segment of its serial name.
     */
    override fun toString() = "SearchHistory"
}

/** A repository's tags (known from its companion; the tree pushes it nowhere yet). */
@Serializable @SerialName("com.pelbevex.nav.Screen.Tags")
data class Tags(val owner: String, val name: String) : Screen
