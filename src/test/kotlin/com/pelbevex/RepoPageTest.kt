package com.pelbevex

import com.pelbevex.host.Screen
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repository page's first-commit pieces (issue 25): its top bar menu (RepoPageContent). */
@RunWith(RobolectricTestRunner::class)
class RepoPageTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    // The menu's 加入首页收藏 (job 32): the home tab then lists octo/hello under 收藏仓库.
    @Test
    fun menuAddsTheRepositoryToTheHome() {
        val activity = Screen.startAsOcto(server.url())
        for (text in listOf("octo/hello", "\u66f4\u591a [1]", "\u52a0\u5165\u9996\u9875\u6536\u85cf")) {
            assertTrue(text + " in " + Screen.describe(activity), Screen.tap(activity, text))
            Screen.settle(activity)
        }
        Screen.back(activity)
        Screen.settle(activity)
        val texts = Screen.texts(activity)
        assertTrue(Screen.describe(activity), texts.any { "\u6536\u85cf\u4ed3\u5e93" in it })
    }
}
