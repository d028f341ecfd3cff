package com.pelbevex

import android.app.Activity
import com.pelbevex.host.Screen
import com.pelbevex.host.tap
import com.pelbevex.host.shows
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Home, Repos, Explore and Me tabs, signed in as octo against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun start(): Activity = Screen.startAsOcto(server.url())

    // The home tab (HomeScreenContent): the shortcuts of "我的工作", the account's star lists (ScreenSections kind 11)
    // opening the list, their heading's 全部 (ContributionSectionContent kind 0) opening all of them, the search bar
    // opening Search; a pinned repository opens; a tab shows over an opened screen.
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h2000dp")
    fun homeShowsShortcutsAndPinnedAndOpensSearch() {
        val a = start()
        a.shows("我的工作")
        a.shows("最近浏览")
        a.tap("全部")
        a.shows("本机列表")
        Screen.back(a)
        Screen.settle(a)
        a.tap("搜索")
        a.shows("输入关键词后点搜索")
        (a as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Screen.settle(a)
        a.tap("mona/notes")
        a.shows("Mona's notes")
        a.onBackPressedDispatcher.onBackPressed()
        Screen.settle(a)
        a.tap("Tools")
        a.shows("pelbevex-lab/tools")
        a.tap("我的")
        a.shows("Keeps the hello repo")
    }

    // The Me tab: the viewer's page and its entries; 添加账号 signs mona in beside octo and closes on her home;
    // signing out asks first, then the other account is current, and after the last one the sign-in screen shows.
    @Test
    fun meTabSignsOutAfterConfirming() {
        val a = start()
        a.tap("我的")
        a.shows("Keeps the hello repo")
        a.tap("添加账号")
        assertTrue(Screen.type(a, "ghp_monaSeedToken00000000000000000000002"))
        a.tap("登录")
        a.shows("我的工作")
        a.tap("取消", "我的", "退出登录", "退出", "我的")
        a.shows("Keeps the hello repo")
        a.tap("退出登录")
        a.shows("将从本机移除 octo 的 Token。")
        a.tap("退出")
        a.shows("Personal Access Token")
        // The sign-in screen's 更多 sheet (SettingsSection2 and HelpSheetContent rows) opens two-step verification.
        a.tap("更多：检查更新、网络、日志", "两步验证与数字批准")
        a.shows("添加 GitHub 验证器")
        // Back on the sign-in screen's sheet, its 登录帮助 explains the ways to sign in (SettingsActionLambda kind 1).
        Screen.back(a)
        Screen.settle(a)
        a.tap("登录帮助")
        a.shows("数字审批")
    }

    // Customise home: a hidden shortcut leaves the home's "我的工作".
    @Test
    fun customiseHomeHidesAShortcut() {
        val a = start()
        a.tap("编辑")
        a.tap("隐藏Gist")
        (a as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Screen.settle(a)
        a.shows("打开议题")
        assertFalse(Screen.describe(a), Screen.texts(a).any { "打开Gist" in it })
        // Its menu's 恢复默认入口 asks first, then brings the shortcut back.
        a.tap("编辑")
        a.tap("更多", "恢复默认入口")
        a.shows("首页入口的顺序和显示开关会回到默认设置。")
        a.tap("确定")
        Screen.back(a)
        a.shows("打开Gist")
    }

    // Explore on a fresh start: the repositories created in the last week (the seed's hubot/chatops, two days before the
    // server's start, not the older ones), most starred first; a row opens the repository, pushed as the seed last
    // updated it.
    @Test
    fun exploreOpensARepository() {
        val a = start()
        a.tap("探索")
        assertFalse(Screen.describe(a), Screen.texts(a).any { "pelbevex-lab/tools" in it })
        a.tap("hubot/chatops")
        a.shows("Fork 此仓库")
        a.shows("推送于 2 天前")
    }
}
