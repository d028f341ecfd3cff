package com.pelbevex

import app.nav.Repo
import com.pelbevex.host.Screen
import com.pelbevex.host.hold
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

/** The issue and pull request thread and the pull request's files, reached by taps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class ThreadTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    /** Signs octo in, opens octo/hello's pull request #3 from the repository page's PR list and taps [entries]. */
    private fun openPull(vararg entries: String): android.app.Activity {
        return Screen.startAsOcto(server.url()).push(Repo("octo", "hello")).apply { tap("PR", "Add a feature flag", *entries) }
    }

    // The top bar's menu (its 更多 after the cards') opens the merge form (MergeSection): choosing a squash puts
    // GitHub's default squash title in place, and 合并 merges; the thread loads again as merged.
    @Test
    fun threadMenuMergesThePullRequest() {
        val activity = openPull("更多 [-1]", "合并 Pull Request…")
        activity.shows("Merge pull request #3 from octo/")
        activity.tap("压缩合并（Squash）")
        activity.shows("Add a feature flag (#3)")
        activity.tap("合并")
        activity.shows("已合并 · #3")
    }

    // The timeline holds octo's earlier review beside the comments; 提交审查… approves the pull request as octo, whose
    // review request it answers: the reviewers' section (ScreenSections kind 14) turns 待审查 into 已批准, and the
    // approval joins the timeline.
    @Test
    fun threadMenuApprovesThePullRequest() {
        val activity = openPull()
        activity.shows("审查了代码")
        activity.shows("待审查")
        activity.tap("更多 [-1]", "提交审查…", "批准", "提交")
        activity.shows("已批准")
        activity.shows("批准了这些更改")
        assertTrue(Screen.describe(activity), Screen.texts(activity).none { "待审查" in it })
        // 转为草稿 turns the pull request into a draft, which its header tells in place of 打开.
        activity.tap("更多 [-1]", "转为草稿")
        activity.shows("草稿 · #3")
    }

    // The pull request's files (DiffFilesContent): a tap on a file's header unfolds it, a tap on a diff line starts
    // a line comment, which joins octo's pending review (the summary's count) and shows under its line; marking the file
    // viewed folds it.
    @Test
    fun pullFilesCommentsOnALineAndMarksTheFileViewed() {
        val activity = openPull("文件", "src/Feature.kt", "const val GREET_LOUDLY")
        assertTrue(Screen.type(activity, "Make it true"))
        activity.tap("发表评论")
        activity.shows("你有 1 条待提交的行内评论")
        activity.shows("Make it true")
        activity.tap("标为已查看")
        activity.shows("已查看")
        assertTrue(Screen.texts(activity).none { "GREET_LOUDLY" in it })
    }

    // A comment of the thread's timeline (TimelineItemContent): its author deletes it from its menu.
    @Test
    fun threadCommentIsDeletedFromItsMenu() {
        val activity = Screen.startAsOcto(server.url())
        activity.tap("octo/hello", "Issues", "Crash when the name is empty", "\u6dfb\u52a0\u8bc4\u8bba", "\u66f4\u591a [-3]", "\u5220\u9664", "\u786e\u5b9a")
        Thread.sleep(1500)
        Screen.settle(activity)
        assertTrue(Screen.describe(activity), Screen.texts(activity).none { it == "\u6240\u6709\u8005" })
    }

    // octo (the owner) renames the issue (IssueTitleUpdater: 标题已更新), then hands it to Copilot from under its
    // assignees (DispatchLambda kind 14); the thread loads again with Copilot assigned and without the button.
    @Test
    fun issueIsAssignedToCopilot() {
        val activity = Screen.startAsOcto(server.url()).push(Repo("octo", "hello"))
        activity.tap("Issues", "Crash when the name is empty", "编辑标题")
        assertTrue(Screen.type(activity, "Crash when the name is blank"))
        activity.tap("保存")
        activity.shows("Crash when the name is blank")
        assertEquals("标题已更新", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        activity.tap("指派给 Copilot")
        activity.shows("copilot-swe-agent")
        assertTrue(Screen.describe(activity), Screen.texts(activity).none { it == "指派给 Copilot" })
    }

    // The issue's reactions (ReviewDialogs.ReactionsRow) follow each toggle: octo's 👍, loaded again with the thread,
    // is taken back and given again, and counts once.
    @Test
    fun reactionTakenBackAndGivenAgainCountsOnce() {
        val activity = Screen.startAsOcto(server.url())
        activity.tap("octo/hello", "Issues", "Crash when the name is empty", "+", "\uD83D\uDC4D")
        activity.shows("\uD83D\uDC4D 1")
        Screen.back(activity)
        activity.tap("Crash when the name is empty", "\uD83D\uDC4D 1", "+", "\uD83D\uDC4D")
        activity.shows("\uD83D\uDC4D 1")
    }

    // The thread shows the bodies as GitHub renders their Markdown (body_html, which GitHub.issue asks for by
    // the full media type): a new issue's **hello** shows without its asterisks.
    @Test
    fun newIssueShowsItsBodyRendered() {
        val activity = Screen.startAsOcto(server.url()).push(Repo("octo", "hello"))
        activity.tap("Issues", "新建议题")
        assertTrue(Screen.type(activity, "Greet twice"))
        activity.tap("描述（支持 Markdown）")
        assertTrue(Screen.type(activity, "Steps: run **hello** twice."))
        activity.tap("提交")
        activity.shows("Steps: run hello twice.")
    }

    // A notification row's menu (NotificationItem) offers 完成 (ActionTask kind 6), which hides the thread while the snackbar
    // (SuspendTaskLambda kind 12, the thread's title) offers 撤销, which brings it back (SuspendTask kind 15); the selection's
    // 全选 picks every thread and then reads 取消全选 (RepoActionRunner kind 16), and its 标为已读 (ActionTask kind 5) marks the
    // chosen thread read on the server.
    @Test
    fun notificationDoneUndoesAndSelectionMarksRead() {
        val activity = Screen.startAsOcto(server.url())
        activity.tap("通知", "更多 [2]", "完成")
        activity.shows("1 条未读")
        activity.shows("已完成「Crash when the name is e」")
        assertTrue(Screen.describe(activity), Screen.texts(activity).none { it == "Crash when the name is empty" })
        activity.tap("撤销")
        activity.shows("2 条未读")
        activity.tap("更多 [-1]", "选择", "全选", "取消全选", "Crash when the name is empty", "标为已读 [-1]")
        activity.shows("1 条未读")
        val unread = kotlinx.coroutines.runBlocking { com.pelbevex.data.GitHub.notifications(false, false, 1, true) }
        assertTrue(unread.toString(), unread.none { it.subject.title == "Crash when the name is empty" })
    }

    // A long press on a row (NotificationItemFactory's long click) enters the selection mode with that thread; the
    // selection's 完成 (BatchConfirmAction, BatchTask) asks first (the count, that a batch can't be undone), then hides it, marked read on the server.
    @Test
    fun notificationLongPressSelectsForABatchDone() {
        val activity = Screen.startAsOcto(server.url())
        activity.tap("通知")
        activity.hold("Crash when the name is empty")
        activity.shows("已选择 1 条")
        activity.tap("完成")
        // The dialog's text is DispatchLambda kind 0's.
        activity.shows("批量完成无法逐条撤销")
        activity.tap("完成")
        activity.shows("1 条未读")
        val unread = kotlinx.coroutines.runBlocking { com.pelbevex.data.GitHub.notifications(false, false, 1, true) }
        assertTrue(unread.toString(), unread.none { it.subject.title == "Crash when the name is empty" })
        // The top bar's 全部标为已读 asks first (SettingsLambda kind 9).
        activity.tap("更多 [-1]", "全部标为已读")
        activity.shows("确定将所有通知标记为已读吗")
        // The done tab lists the thread under the note that done threads are kept on this device (TrafficComposables 21).
        Screen.back(activity)
        activity.tap("已完成")
        activity.shows("已完成的通知保存在本机，最多 500 条")
        activity.shows("Crash when the name is empty")
    }

    // The row menu's 标为已读 (NotificationAction kind 0) marks the thread read here and on the server (markReadEffect);
    // 标为未读 marks it unread on this device only, as GitHub has none. The first page's load sets the unread badge and
    // saves the inbox widget's snapshot (UnreadSyncTask, the first commit's updateInboxWidget).
    @Test
    fun notificationRowMenuTogglesRead() {
        val activity = Screen.startAsOcto(server.url())
        activity.tap("通知")
        assertEquals(2, app.nav2.UnreadBadge.unread.intValue)
        assertEquals(2, com.pelbevex.data.WidgetStore.loadInbox()?.items?.size)
        activity.tap("更多 [2]", "标为已读")
        activity.shows("1 条未读")
        val unread = kotlinx.coroutines.runBlocking { com.pelbevex.data.GitHub.notifications(false, false, 1, true) }
        assertEquals(unread.toString(), 1, unread.size)
        activity.tap("更多 [2]", "标为未读")
        activity.shows("2 条未读")
    }

    // 忽略此线程 asks first, then ignores the thread (UnsubscribeThreadsJob through markThreadsPending): its menu offers
    // 恢复订阅 (NotificationAction kind 2, the first commit's restoreThread), which restores the subscription, says so
    // and drops the entry.
    @Test
    fun notificationIgnoreAndRestore() {
        val activity = Screen.startAsOcto(server.url())
        activity.tap("通知", "更多 [2]", "忽略此线程", "忽略", "更多 [2]", "恢复订阅", "更多 [2]")
        assertEquals("已恢复订阅", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        activity.shows("忽略此线程")
        assertTrue(Screen.describe(activity), Screen.texts(activity).none { it == "恢复订阅" })
    }

    // The list (NotificationListContent over IssueUiUtils.ItemListScreen): a reason chip keeps the loaded threads of
    // that reason, with the note that only loaded ones are filtered; a reason none has gets its own empty text.
    @Test
    fun notificationReasonChipsFilterTheLoadedThreads() {
        val activity = Screen.startAsOcto(server.url())
        activity.tap("通知", "被提及")
        activity.shows("只筛选已加载的通知")
        activity.shows("Crash when the name is empty")
        assertTrue(Screen.describe(activity), Screen.texts(activity).none { "Add a feature flag" in it })
        activity.tap("邀请")
        activity.shows("已加载的通知里没有这个原因")
    }
}
