package com.pelbevex

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.background.NavViewModel
import app.background.NavigationAction
import com.pelbevex.data.GitHub
import com.pelbevex.host.Screen
import com.pelbevex.host.push
import com.pelbevex.host.tap
import com.pelbevex.host.shows
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The personal screens that app.background.NavigationAction's kinds open, signed in as octo. */
@RunWith(RobolectricTestRunner::class)
class PersonalScreensTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun start(): Activity = Screen.startAsOcto(server.url())

    /** Runs NavigationAction [kind] on the home tab, as the tab's entry does. */
    private fun Activity.action(kind: Int): Activity {
        NavigationAction(ViewModelProvider(this as androidx.activity.ComponentActivity)[NavViewModel::class.java].backStack, kind).invoke()
        Screen.settle(this)
        return this
    }

    private fun Activity.lacks(text: String) = assertTrue(Screen.describe(this), Screen.texts(this).none { text in it })

    @Test
    fun orgsListTheViewersOrganisationsAndOpenOne() {
        val a = start().action(10)
        a.shows("pelbevex-lab")
        a.lacks("notes-club")
        a.tap("pelbevex-lab")
        assertEquals(app.nav.OrgScreen("pelbevex-lab"), ViewModelProvider(a as androidx.activity.ComponentActivity)[NavViewModel::class.java].backStack.backStack.last().screen)
    }

    // mona invited octo to mona/notes and notes-club: the home list's row (FilterSheetContent2 kind 0) opens them;
    // accepting the one and joining the other empties the list.
    @Test
    fun invitationsAreAcceptedAndJoined() {
        val a = start().apply { tap("待接受的邀请 (2)") }
        a.shows("mona/notes")
        a.tap("接受")
        a.lacks("mona/notes")
        a.tap("加入")
        a.shows("没有待处理的邀请")
    }

    // Both invitations were taken up elsewhere while the list showed them: accepting and joining fail, and each
    // button can be tapped again.
    @Test
    fun failedInvitationRequestsCanBeTriedAgain() {
        val a = start().apply { tap("待接受的邀请 (2)") }
        a.shows("mona/notes")
        kotlinx.coroutines.runBlocking {
            GitHub.acceptInvitation(GitHub.repoInvitations().first().id)
            GitHub.acceptOrg("notes-club")
        }
        a.tap("接受")
        a.tap("加入")
        val screen = Screen.describe(a)
        assertTrue(screen, "[x] 接受" in screen && "[x] 加入" in screen)
    }

    // Opening a repository records it; the recent list opens it again and removes it.
    @Test
    fun recentRepositoriesListTheOpenedRepository() {
        val a = start()
        ViewModelProvider(a as androidx.activity.ComponentActivity)[NavViewModel::class.java].backStack.navigate(app.nav.Repo("octo", "hello"))
        Screen.settle(a)
        a.action(16)
        a.shows("octo/hello")
        // The first commit's row (app.ui2.ActionLambda kind 29, ListItemContent kind 1) names it alone, without a time.
        a.lacks("刚刚")
        a.tap("移除最近浏览：octo/hello")
        a.shows("还没有浏览过仓库")
    }

    @Test
    fun createRepoOpensTheCreatedRepository() {
        // The home top bar's first icon (HomeScreenSections kind 8, NavigationAction 12).
        val a = start().apply { tap("#1") }
        a.tap("仓库名称")
        assertTrue(Screen.type(a, "made-here"))
        Screen.settle(a)
        a.tap("创建仓库")
        a.shows("octo/made-here")
    }

    // A search is recorded; its history entry runs it again.
    @Test
    fun searchHistoryRunsARecordedSearch() {
        val a = start()
        com.pelbevex.data.History.search("hello", 0)
        a.action(6)
        a.tap("hello")
        a.shows("octo/hello")
    }

    // octo's issues: those octo created, then those assigned to octo, then those of a milestone. The filter bar (with
    // its keyword field) leaves the list no height on the default small screen.
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun myIssuesSwitchesTheInvolvement() {
        val a = start().action(7)
        a.shows("Chore 35")
        a.tap("指派给我")
        a.shows("Crash when the name is empty")
        a.lacks("Chore 35")
        // All of octo's issues, then those of the milestone v1.1.
        a.tap("全部", "里程碑")
        assertTrue(Screen.type(a, "v1.1"))
        Screen.settle(a)
        a.tap("确定")
        a.shows("Crash when the name is empty")
        a.lacks("Chore 35")
    }

    // The gist list's new-gist button opens the editor; the saved gist opens with its file.
    @Test
    fun gistEditorCreatesAGist() {
        val a = start().action(11)
        a.tap("新建 Gist")
        a.tap("文件名（含扩展名）")
        assertTrue(Screen.type(a, "plan.md"))
        a.tap("文件内容")
        assertTrue(Screen.type(a, "# Plan"))
        Screen.settle(a)
        a.tap("创建私密 Gist")
        a.shows("plan.md")
        a.lacks("新建 Gist")
    }

    // octo's stars; a list made on the device takes a starred repository.
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun starListsKeepAStarredRepositoryInALocalList() {
        val a = start()
        a.push(app.nav.StarLists("octo"))
        a.shows("mona/notes")
        a.tap("本机列表")
        a.tap("新建本机列表")
        assertTrue(Screen.type(a, "Reading"))
        Screen.settle(a)
        a.tap("创建")
        a.shows("0 个仓库")
        a.tap("Star")
        a.tap("列表")
        a.tap("Reading")
        a.tap("保存")
        a.tap("本机列表")
        a.shows("1 个仓库")
        // The device's list opens on its repositories (StarListContent2).
        a.tap("Reading")
        a.shows("mona/notes")
        a.shows("移除仓库或删除本机列表不会取消 GitHub Star。")
        // GitHub's lists (StarListScreen): octo's Tools holds pelbevex-lab/tools; a new one is listed beside it.
        a.tap("GitHub 列表")
        a.tap("Tools")
        a.shows("pelbevex-lab/tools")
        (a as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        a.tap("新建 GitHub 列表", "列表名称")
        assertTrue(Screen.type(a, "Later"))
        Screen.settle(a)
        a.tap("创建")
        a.shows("Later")
        // A starred repository joins GitHub's Later list from its row's sheet (saved on the tick).
        a.tap("Star")
        a.tap("GitHub")
        a.tap("Later")
        a.tap("完成")
        a.tap("GitHub 列表")
        a.tap("Later")
        a.shows("1 个仓库")
    }

    // A comment's edit saves what is typed in its dialog. The gist's menu opens the editor (GistEditorScreen type 1) on its
    // description; saved (ToggleFavoriteAction kind 14), the gist's page shows the saved one. Deleted from its page, the gist
    // leaves the list.
    @Test
    fun editingAGistSavesItsDescription() {
        val a = start().action(11)
        // A posted comment's box keeps the focus; the edit dialog's field, tapped, takes what is typed.
        a.tap("Hello in Kotlin", "添加评论")
        assertTrue(Screen.type(a, "Short indeed"))
        Screen.settle(a)
        a.tap("发表评论", "更多 [2]", "编辑", "Short indeed")
        assertTrue(Screen.type(a, "Short and clear"))
        Screen.settle(a)
        a.tap("确定")
        a.lacks("Short and clear")
        a.tap("更多 [2]", "编辑")
        a.shows("Short and clear")
        a.tap("取消", "更多 [-1]", "编辑")
        a.shows("hello.kt")
        a.tap("描述（可选）")
        assertTrue(Screen.type(a, "Hello again"))
        Screen.settle(a)
        a.tap("保存修改")
        assertEquals("已保存", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        a.shows("Hello again")
        a.tap("更多 [-1]", "删除 Gist", "删除")
        assertEquals("已删除", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        a.shows("Secret gist")
        a.lacks("Hello")
    }

    // The home's Star 列表 row opens GitHub's list Tools (StarListScreen); its search keeps the loaded repositories that match.
    @Test
    fun aGitHubListSearchesItsRepositories() {
        val a = start()
        a.tap("Tools", "搜索列表内仓库")
        a.shows("pelbevex-lab/tools")
        a.shows("★ 1")
        assertTrue(Screen.type(a, "kotlin"))
        Screen.settle(a)
        a.lacks("pelbevex-lab/tools")
        a.tap("清除搜索")
        a.shows("pelbevex-lab/tools")
    }

    // The owner's menu of an open GitHub list (StarListPageContent): 编辑列表 renames it, 删除列表 deletes it after the confirmation.
    @Test
    fun anOwnerRenamesAndDeletesAGitHubList() {
        val a = start().push(app.nav.StarLists("octo"))
        a.tap("GitHub 列表", "Tools", "更多", "编辑列表", "列表名称")
        assertTrue(Screen.type(a, "Toolbox"))
        Screen.settle(a)
        a.tap("保存")
        a.shows("Toolbox")
        a.tap("更多", "删除列表", "删除")
        a.shows("还没有 GitHub 列表")
    }

    // A new GitHub list's 添加仓库 opens the star picker (StarListContent); the picked repository joins the list. On the
    // default small screen the list's viewport has no height: when its reload showed the footer alone, the lazy list
    // kept that footer first and the row added before it stayed out of view.
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun aPickedStarJoinsANewGitHubList() {
        val a = start().push(app.nav.StarLists("octo"))
        a.tap("GitHub 列表", "新建 GitHub 列表", "列表名称")
        assertTrue(Screen.type(a, "Later"))
        Screen.settle(a)
        a.tap("创建", "Later", "添加仓库", "mona/notes", "添加")
        a.shows("从列表移除：mona/notes")
    }

    // octo's GitHub list Tools holds pelbevex-lab/tools; its row's remove button takes it out of the list.
    @Test
    fun aRepositoryLeavesAGitHubList() {
        val a = start().push(app.nav.StarLists("octo"))
        a.tap("GitHub 列表", "Tools")
        a.shows("pelbevex-lab/tools")
        a.tap("从列表移除：pelbevex-lab/tools")
        a.shows("0 个仓库")
        a.lacks("pelbevex-lab/tools")
    }

    // The Me tab's 两步验证 adds an authenticator by hand and lists its code (RepoContentsScreen, RowContent kind 1); 复制验证码 copies it.
    @Test
    fun authenticatorShowsAndCopiesTheCode() {
        val a = start()
        try {
            // 手动添加's form takes the login and the secret (its field has no label: the launcher's #N).
            a.tap("我的", "两步验证", "手动添加", "#3")
            assertTrue(Screen.type(a, "JBSWY3DPEHPK3PXP"))
            a.tap("保存")
            a.shows("GitHub · octo")
            a.tap("复制验证码")
            val code = a.getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
            // The screen's clock runs on while the host settles: the copied code is this window's or the last one's.
            val now = System.currentTimeMillis()
            val secret = com.pelbevex.data.Totp.normalize("JBSWY3DPEHPK3PXP")
            assertTrue(code, code in setOf(com.pelbevex.data.Totp.code(secret, now), com.pelbevex.data.Totp.code(secret, now - 30_000)))
            assertTrue(Screen.describe(a), Screen.texts(a).any { it.matches(Regex("\\d{3} \\d{3}")) })
            // The list's last item (ComposeBlockLambda kind 9) opens GitHub's security settings.
            a.tap("打开 GitHub 两步验证设置")
            assertEquals("https://github.com/settings/security", org.robolectric.Shadows.shadowOf(a).nextStartedActivity?.dataString)
        } finally {
            com.pelbevex.data.Session.removeTotpAccount("octo")
        }
    }
}
