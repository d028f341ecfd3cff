/*
 * Bundles the navigation callbacks that act on a single NavigationController into one Function0,
 * selected by index. Index 0 serialises the current tab and back stack into the JSON that
 * NavViewModel.selectTab restores. The other indices push a screen, switch tabs or pop, and a few
 * first update Session state. Several indices lead to the same destination, for example 4 and 5,
 * 15 and 19, 18 and 20, and 26 and 27.
 */
package app.background

import app.nav.AuthenticatorScreen
import app.nav.CreateRepoScreen
import app.nav.GistEditor
import app.nav.Gists
import app.nav.HomeCustomizeScreen
import app.nav.InvitationsScreen
import app.nav.LoginScreen
import app.nav.LogsScreen
import app.nav.MyIssues
import app.nav.NavDefaults
import app.nav.NavigationController
import app.nav.OrgDiagnosticsScreen
import app.nav.OrgsScreen
import app.nav.ReauthorizeScreen
import app.nav.RecentRepositoriesScreen
import app.nav.Repo as RepoScreen
import app.nav.RootScreen
import app.nav.Screen
import app.nav.SearchHistoryScreen
import app.nav.SettingsScreen
import app.nav.Tab
import app.nav.currentTab
import com.pelbevex.data.Session
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The index must be chosen to match the intended action. Anything above 28 opens the invitations
 * screen.
 */
class NavigationAction(val navigator: NavigationController, val index: Int) : Function0<Any?> {

    override operator fun invoke(): Any? {
        when (index) {
            0 -> {
                // Serialise the current tab and back stack (without the root screen) for saved state
                val tab = navigator.currentTab
                val screens = navigator.backStack.map { it.screen }
                val login = Session.getLogin()
                val stack = screens.filter { it != RootScreen }
                // The field names and version 1 must stay in step with the checks in
                // NavViewModel.selectTab, or saved state will be ignored on restore. Storing the
                // login lets the restore reject the stack after an account change.
                return buildJsonObject {
                    put("v", 1)
                    put("login", login)
                    put("tab", tab.name)
                    put(
                        "stack",
                        NavDefaults.defaultNavState.encodeToJsonElement(
                            ListSerializer(Screen.serializer()),
                            stack
                        )
                    )
                }.toString()
            }
            1 -> {
                // The scope notice is dismissed before ReauthorizeScreen is pushed, so the notice
                // is cleared before the reauthorize screen opens.
                Session.dismissScopeNotice()
                navigator.pushScreen(ReauthorizeScreen)
                return Unit
            }
            2 -> {
                // When there is nothing left to pop, this falls back to the Home tab instead of
                // leaving the user in place.
                if (!navigator.pop()) {
                    navigator.tabState.value = Tab.Home
                }
                return Unit
            }
            3 -> {
                // Clears the auth-expired flag before ReauthorizeScreen is pushed.
                Session.setAuthExpired(false)
                navigator.pushScreen(ReauthorizeScreen)
                return Unit
            }
            4 -> {
                navigator.pushScreen(GistEditor(null))
                return Unit
            }
            5 -> {
                navigator.pushScreen(GistEditor(null))
                return Unit
            }
            6 -> {
                navigator.pushScreen(SearchHistoryScreen)
                return Unit
            }
            7 -> {
                navigator.pushScreen(MyIssues(false, null))
                return Unit
            }
            8 -> {
                navigator.pushScreen(MyIssues(true, null))
                return Unit
            }
            9 -> {
                navigator.switchTab(Tab.Repos)
                return Unit
            }
            10 -> {
                navigator.pushScreen(OrgsScreen)
                return Unit
            }
            11 -> {
                navigator.pushScreen(Gists(null))
                return Unit
            }
            12 -> {
                navigator.pushScreen(CreateRepoScreen)
                return Unit
            }
            13 -> {
                navigator.pushScreen(SettingsScreen)
                return Unit
            }
            14 -> {
                navigator.switchTab(Tab.Explore)
                return Unit
            }
            15 -> {
                navigator.switchTab(Tab.Me)
                return Unit
            }
            16 -> {
                navigator.pushScreen(RecentRepositoriesScreen)
                return Unit
            }
            17 -> {
                navigator.pushScreen(InvitationsScreen)
                return Unit
            }
            18 -> {
                navigator.pushScreen(HomeCustomizeScreen)
                return Unit
            }
            19 -> {
                navigator.switchTab(Tab.Me)
                return Unit
            }
            20 -> {
                navigator.pushScreen(HomeCustomizeScreen)
                return Unit
            }
            21 -> {
                // Unlike index 2, a failed pop is ignored here.
                navigator.pop()
                return Unit
            }
            22 -> {
                // Opens a fixed repository screen, with the owner and name written directly into
                // the code.
                navigator.pushScreen(RepoScreen("example-dev", "pelbevex"))
                return Unit
            }
            23 -> {
                navigator.pushScreen(LogsScreen)
                return Unit
            }
            24 -> {
                navigator.pushScreen(AuthenticatorScreen)
                return Unit
            }
            25 -> {
                navigator.pushScreen(OrgDiagnosticsScreen)
                return Unit
            }
            26 -> {
                navigator.pushScreen(ReauthorizeScreen)
                return Unit
            }
            27 -> {
                navigator.pushScreen(ReauthorizeScreen)
                return Unit
            }
            28 -> {
                navigator.pushScreen(LoginScreen)
                return Unit
            }
            else -> {
                navigator.pushScreen(InvitationsScreen)
                return Unit
            }
        }
    }
}
