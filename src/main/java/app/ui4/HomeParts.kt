package app.ui4

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.background.NavigationAction
import app.i18n.Strings
import app.menu.ScreenLambda
import app.nav.LocalNavController
import app.nav.NavigationController
import app.nav.Search
import app.nav.StarLists
import app.theme.LocalAppColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.R
import androidx.compose.ui.Modifier
import com.pelbevex.data.BuiltinShortcut
import com.pelbevex.data.HomePrefs
import com.pelbevex.data.SavedSearch
import com.pelbevex.data.SearchHistoryEntry
import com.pelbevex.data.Session
import compiled.composed

/** The home's search button (HomeScreenSections kind 0, the only kind built): opens Search. */
internal class NavigatorReference(private val navigator: NavigationController, private val kind: Int) : () -> Unit {
    override fun invoke() = navigator.pushScreen(Search())
}

/**
 * The home list's row of the viewer's [count] pending invitations (FilterSheetContent2 kind 0, the home list's
 * invitations item): a tap runs [onClick] (NavigationAction 17, the invitations), in compiled form.
 */
internal fun spacer(count: Int, changed: Int, composer: Composer, onClick: () -> Unit) = composed(composer, changed) {
    app.ui3.AvatarImage.MenuItem(R.drawable.oc_mail, Strings.format("待接受的邀请 ({0})", count), onClick = onClick)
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

/**
 * The Me tab's entries under the viewer's page (UserProfilePage drawn as the tab) that its menu lacks: the personal
 * screens through their NavigationAction kinds; the accounts on this device with "添加账号" (ComposeContentLambda2 kind
 * 15); sign-out, which asks first as the settings do (StateUpdater2 kinds 24, 21 and 22, SettingsLambda kind 6).
 */
@Composable
fun MeEntries(nav: NavigationController) {
    val colors = LocalAppColors.current
    val signOutOpen = remember { mutableStateOf<Any?>(false) }
    IssueUiUtils.SectionHeader(Strings.localize("我的"))
    for ((icon, label, kind) in listOf(
        Triple(R.drawable.oc_issue_opened, "我的议题", 7), Triple(R.drawable.oc_git_pull_request, "我的拉取请求", 8),
        Triple(R.drawable.oc_history, "最近浏览", 16), Triple(R.drawable.oc_search, "搜索历史", 6),
        Triple(R.drawable.oc_repo, "新建仓库", 12), Triple(R.drawable.oc_code, "新建 Gist", 4),
    )) {
        IssueUiUtils.NavigationRow(icon, Strings.localize(label)) { NavigationAction(nav, kind)() }
    }
    IssueUiUtils.SectionHeader(Strings.localize("应用"))
    for ((icon, label, kind) in listOf(
        Triple(R.drawable.oc_log, "日志与诊断", 23), Triple(R.drawable.oc_shield_lock, "两步验证", 24),
    )) IssueUiUtils.NavigationRow(icon, Strings.localize(label)) { NavigationAction(nav, kind)() }
    IssueUiUtils.SectionHeader(Strings.localize("账号"))
    ComposeContentLambda2(15, nav, colors).invoke(currentComposer, 0)
    IssueUiUtils.NavigationRow(R.drawable.oc_sign_out, Strings.localize("退出登录"), colors.danger) { StateUpdater2(signOutOpen, 24).invoke() }
    if (signOutOpen.value == true) {
        FormControls.showAlertDialog(
            Strings.localize("退出登录"), StateUpdater2(signOutOpen, 21)::invoke, Strings.localize("退出"), true, true, false,
            StateUpdater2(signOutOpen, 22)::invoke, SettingsLambda(colors, 6)::invoke,
        )
    }
}

/**
 * Customise home (Screen.HomeCustomize, NavigationAction 18 and 20): the shortcuts of "我的工作" in their order, each
 * moved, hidden or, for a saved search, deleted after a confirmation (app.menu.ScreenLambda kinds 9 and 8); the
 * favourites, each moved or removed (SwitchAction kind 4); the top bar's menu (SearchPageActions) creates a saved
 * search and puts the shortcuts back to the defaults (ProfileComposables.SaveSearchDialog and showRestoreDefaultDialog).
 */
@Composable
fun HomeCustomizeScreen() {
    val nav = LocalNavController.current
    val colors = LocalAppColors.current
    val layout = HomePrefs.layout()
    val shortcuts = rememberHomeShortcuts(nav)
    val deleting = remember { mutableStateOf<Any?>(null) }
    val resetOpen = remember { mutableStateOf(false) }
    val saveOpen = remember { mutableStateOf(false) }
    IssueUiUtils.ScreenScaffold(Strings.localize("自定义首页"), onBack = { nav.back() }, actions = {
        with(SearchPageActions(saveOpen, resetOpen)) { actions() }
    }) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            item {
                IssueUiUtils.SectionHeader(Strings.localize("我的工作"))
                ScreenLambda(layout.slots(), layout, shortcuts, colors, deleting, 9).invoke(currentComposer, 0)
            }
            if (layout.favorites.isNotEmpty()) item { IssueUiUtils.SectionHeader(Strings.localize("收藏仓库")) }
            itemsIndexed(layout.favorites) { index, favorite ->
                ProfileComposables.ShortcutRow(
                    R.drawable.oc_repo, colors.textSecondary, favorite.fullName, null, index > 0, index < layout.favorites.lastIndex,
                    { delta -> HomePrefs.moveFavorite(index, index + delta) },
                ) {
                    IssueUiUtils.IconButton(R.drawable.oc_trash, SwitchAction(4, favorite, {}), contentDescription = Strings.format("移出首页收藏：{0}", favorite.fullName))
                }
            }
        }
    }
    val search = deleting.value as SavedSearch?
    if (search != null) {
        ProfileComposables.ConfirmDialog(Strings.format("删除搜索 {0}", search.name), search.query.summary(), {
            HomePrefs.removeSearch(search.id)
            deleting.value = null
        }, { deleting.value = null }, { deleting.value = null })
    }
    if (resetOpen.value) ProfileComposables.showRestoreDefaultDialog { resetOpen.value = false }
    if (saveOpen.value) ProfileComposables.SaveSearchDialog { saveOpen.value = false }
}
