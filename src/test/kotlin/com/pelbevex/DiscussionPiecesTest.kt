package com.pelbevex

import androidx.activity.ComponentActivity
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

/** The first-commit pieces of the discussions (issue 27, job 60), reached by taps from octo/hello's page. */
@RunWith(RobolectricTestRunner::class)
class DiscussionPiecesTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    // The header's answered filter loads the list again: no discussion of octo/hello is answered, so 已解答 shows the
    // empty state, and 全部 lists them again.
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun answeredFilterReloadsTheList() {
        val activity = Screen.startAsOcto(server.url())
        ViewModelProvider(activity as ComponentActivity)[NavViewModel::class.java].selectTab(0).pushScreen(Repo("octo", "hello"))
        Screen.settle(activity)
        listOf("讨论", "已解答").forEach { assertTrue(Screen.describe(activity), Screen.tap(activity, it)); Screen.settle(activity) }
        val answered = Screen.texts(activity)
        assertTrue(Screen.describe(activity), "此筛选下没有已加载的讨论" in answered && "Welcome" !in answered)
        assertTrue(Screen.tap(activity, "全部"))
        Screen.settle(activity)
        assertTrue(Screen.describe(activity), "Welcome" in Screen.texts(activity))
    }
}
