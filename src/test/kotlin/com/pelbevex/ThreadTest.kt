package com.pelbevex

import androidx.lifecycle.ViewModelProvider
import app.background.NavViewModel
import app.nav.Repo
import com.pelbevex.host.Screen
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The issue and pull request thread and the pull request's files (issue 27, jobs 55 and 56), reached by taps. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class ThreadTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    /** Signs octo in, opens octo/hello's pull request #3 from the repository page's PR list and taps [entries]. */
    private fun openPull(vararg entries: String): android.app.Activity {
        val activity = Screen.startAsOcto(server.url())
        ViewModelProvider(activity as androidx.activity.ComponentActivity)[NavViewModel::class.java].selectTab(0).pushScreen(Repo("octo", "hello"))
        Screen.settle(activity)
        (listOf("PR", "Add a feature flag") + entries).forEach { tap(activity, it) }
        return activity
    }

    private fun tap(activity: android.app.Activity, text: String) {
        assertTrue(Screen.describe(activity), Screen.tap(activity, text))
        Screen.settle(activity)
    }

    private fun shows(activity: android.app.Activity, text: String) =
        assertTrue(Screen.describe(activity), Screen.texts(activity).any { text in it })

    // The top bar's menu (its 更多 after the cards') merges the pull request: the thread loads again as merged.
    @Test
    fun threadMenuMergesThePullRequest() {
        val activity = openPull("更多 [-1]", "合并 Pull Request…", "合并")
        shows(activity, "已合并 · #3")
    }

    // A tap on a diff line of the pull request's files starts a line comment, which joins octo's pending review;
    // marking the file viewed folds it.
    @Test
    fun pullFilesCommentsOnALineAndMarksTheFileViewed() {
        val activity = openPull("文件", "const val GREET_LOUDLY")
        assertTrue(Screen.type(activity, "Make it true"))
        tap(activity, "发表评论")
        shows(activity, "你有 1 条待提交的行内评论")
        tap(activity, "标为已查看")
        shows(activity, "已查看")
        assertTrue(Screen.texts(activity).none { "GREET_LOUDLY" in it })
    }
}
