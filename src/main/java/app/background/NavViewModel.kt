/*
 * Keeps navigation state for one screen host across configuration changes. A pending URL is read
 * once from SavedStateHandle when the model is constructed. selectTab replaces the
 * NavigationController whenever the selected index changes, disposing the old one first. On the
 * very first selection, it rebuilds the tab and back stack from the JSON that NavigationAction
 * index 0 produces. onCleared disposes whichever controller is current.
 */
package app.background

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.nav.BackStackEntry
import app.nav.NavDefaults
import app.nav.NavigationController
import app.nav.RestoredNav
import app.nav.RootScreen
import app.nav.Screen
import app.nav.Tab
import com.pelbevex.data.Session
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull

class NavViewModel(val savedState: SavedStateHandle) : ViewModel() {

    val pendingUrl: MutableState<String?> =
        mutableStateOf(savedState.get<String>("pendingUrl"))

    /**
     * -1 means no tab has been selected yet. selectTab uses it to run the restore only once.
     */
    var selectedIndex: Int = -1

    var backStack: NavigationController = NavigationController()

    override fun onCleared() {
        backStack.dispose()
    }

    /**
     * Calling selectTab again with the same index returns the existing controller untouched. Any
     * new index discards the previous back stack.
     */
    fun selectTab(index: Int): NavigationController {
        if (index != selectedIndex) {
            backStack.dispose()
            val controller = NavigationController()
            backStack = controller
            if (selectedIndex == -1) {
                // First selection: restore the saved navigation state if it belongs to the current login
                val s = savedState.get<String>("navState")
                val login = Session.getLogin()
                val json = NavDefaults.defaultNavState
                var restored: RestoredNav = NavDefaults.defaultNav
                if (!s.isNullOrBlank()) {
                    val root = runCatching { json.parseToJsonElement(s) as? JsonObject }.getOrNull()
                    // Saved state is used only when the format version is 1 and the stored login
                    // equals the current one. Otherwise the defaults apply, so one account's stack
                    // never reopens under another.
                    if (root != null &&
                        (root["v"] as? JsonPrimitive)?.intOrNull == 1 &&
                        (root["login"] as? JsonPrimitive)?.contentOrNull == login
                    ) {
                        // An unknown or missing tab name rejects the whole saved state, and the
                        // default navigation is kept.
                        val tab = Tab.entries.firstOrNull {
                            it.name == (root["tab"] as? JsonPrimitive)?.contentOrNull
                        }
                        if (tab != null) {
                            val stack = root["stack"] as? JsonArray
                            if (stack != null) {
                                // Stack entries that fail to decode are dropped one by one rather
                                // than discarding the stack. RootScreen is removed because the
                                // controller supplies it itself.
                                val screens = stack.mapNotNull {
                                    runCatching { json.decodeFromJsonElement(Screen.serializer(), it) }.getOrNull()
                                }
                                restored = RestoredNav(
                                    tab,
                                    screens.filter { it != RootScreen }
                                )
                            }
                        }
                    }
                }
                controller.tabState.value = restored.tab
                for (screen in restored.screens) {
                    controller.backStack.add(BackStackEntry(screen))
                }
            }
            selectedIndex = index
        }
        return backStack
    }
}
