package com.pelbevex

import android.app.Activity
import com.pelbevex.host.Screen
import com.pelbevex.host.tap
import com.pelbevex.host.shows
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** First-commit pieces joined on the settings, search and home paths (issues 23 and 28), signed in as octo. */
@RunWith(RobolectricTestRunner::class)
class SettingsPiecesTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun Activity.type(text: String) {
        assertTrue(Screen.describe(this), Screen.type(this, text))
        Screen.settle(this)
    }

    // Customise home's menu (SearchPageActions) 新建保存的搜索 (IssueSearchScreen's form): a pull request search saved with its keyword
    // joins "我的工作" and opens MyIssues on its query.
    @Test
    fun savedSearchEditorAddsAHomeEntry() {
        val a = Screen.startAsOcto(server.url())
        a.tap("编辑")
        a.tap("更多", "新建保存的搜索")
        a.type("Bugs")
        a.tap("Pull Requests")
        a.tap("关键词（可选）")
        a.type("crash")
        a.shows("我创建的 · 打开 · “crash”")
        a.tap("确定")
        Screen.back(a)
        a.tap("打开Bugs")
        a.shows("Pull Requests")
        a.shows("我创建的 · 打开 · “crash”")
    }

    // The notifications' repository header (NotificationListRenderer), shown once the top bar's menu groups the list by
    // repository (the tab's reselect scrolls it into view): 标为已读 marks its unread threads read here and on the server (RepoActionRunner kind 17, NotificationActionsCoroutine kind 24).
    @Test
    fun repositoryHeaderMarksItsThreadsRead() {
        val a = Screen.startAsOcto(server.url())
        a.tap("通知", "更多 [-1]", "按仓库分组", "通知")
        a.shows("2 条未读")
        a.tap("标为已读")
        a.shows("0 条未读")
        val unread = kotlinx.coroutines.runBlocking { com.pelbevex.data.GitHub.notifications(false, false, 1, true) }
        assertTrue(unread.toString(), unread.none { it.repository.fullName == "octo/hello" })
    }
}
