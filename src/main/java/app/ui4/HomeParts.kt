package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import app.background.NavigationAction
import app.i18n.Strings
import app.nav.NavigationController
import app.nav.Search
import app.nav.StarLists
import app.theme.LocalAppColors
import com.pelbevex.R
import com.pelbevex.data.BuiltinShortcut
import com.pelbevex.data.SearchHistoryEntry
import com.pelbevex.data.Session
import compiled.composed

/** The home's search button (HomeScreenSections kind 0, the only kind built): opens Search. */
internal class NavigatorReference(private val navigator: NavigationController, private val kind: Int) : () -> Unit {
    override fun invoke() = navigator.pushScreen(Search())
}

/** [searchHistoryList] in compiled form, as HomeScreenSections kind 1 calls it. */
fun searchHistoryList(
    entries: List<SearchHistoryEntry>, onSelect: (SearchHistoryEntry) -> Unit, onRemove: (SearchHistoryEntry) -> Unit,
    onClear: () -> Unit, avatars: Boolean, composer: Composer, changed: Int, defaults: Int,
) = composed(composer, changed) { searchHistoryList(entries, onSelect, onRemove, onClear) }

/**
 * The built-in shortcuts of the home's "我的工作" by slot id (BuiltinShortcut), each opening its screen through its
 * NavigationAction kind; the customize list (app.menu.ScreenLambda kind 9) reads them by the same ids. Discussions
 * has no screen of its own, so it has no shortcut and its slot is skipped.
 */
@Composable
fun rememberHomeShortcuts(nav: NavigationController): LinkedHashMap<String, HomeShortcut> {
    val colors = LocalAppColors.current
    val login = Session.login.orEmpty()
    return remember(nav, colors, login) {
        fun shortcut(id: BuiltinShortcut, icon: Int, label: String, color: androidx.compose.ui.graphics.Color, onClick: () -> Unit) =
            id.id to HomeShortcut(icon, Strings.localize(label), color, onClick, id.id)
        linkedMapOf(
            shortcut(BuiltinShortcut.Issues, R.drawable.oc_issue_opened, "议题", colors.green, NavigationAction(nav, 7)::invoke),
            shortcut(BuiltinShortcut.Pulls, R.drawable.oc_git_pull_request, "拉取请求", colors.blue, NavigationAction(nav, 8)::invoke),
            shortcut(BuiltinShortcut.Repos, R.drawable.oc_repo, "仓库", colors.purple, NavigationAction(nav, 9)::invoke),
            shortcut(BuiltinShortcut.Orgs, R.drawable.oc_organization, "组织", colors.orange, NavigationAction(nav, 10)::invoke),
            shortcut(BuiltinShortcut.Starred, R.drawable.oc_star, "Star", colors.yellow) { nav.pushScreen(StarLists(login)) },
            shortcut(BuiltinShortcut.Gists, R.drawable.oc_code, "Gist", colors.pink, NavigationAction(nav, 11)::invoke),
            shortcut(BuiltinShortcut.Recent, R.drawable.oc_history, "最近浏览", colors.gray, NavigationAction(nav, 16)::invoke),
        )
    }
}
