package com.pelbevex

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.background.NavViewModel
import com.pelbevex.host.Screen
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Star's lists (issue 23, job 19) through the first-commit star-list pieces, signed in as octo. */
@RunWith(RobolectricTestRunner::class)
class StarListsTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun Activity.tap(text: String) {
        assertTrue(Screen.describe(this), Screen.tap(this, text))
        Screen.settle(this)
    }

    private fun Activity.texts() = Screen.texts(this)

    // octo's GitHub list Tools holds pelbevex-lab/tools; its row's remove button takes it out of the list.
    @Test
    fun aRepositoryLeavesAGitHubList() {
        val a = Screen.startAsOcto(server.url())
        ViewModelProvider(a as androidx.activity.ComponentActivity)[NavViewModel::class.java].selectTab(0).pushScreen(app.nav.StarLists("octo"))
        Screen.settle(a)
        a.tap("GitHub 列表")
        a.tap("Tools")
        assertTrue(Screen.describe(a), a.texts().any { "pelbevex-lab/tools" in it })
        a.tap("从列表移除：pelbevex-lab/tools")
        assertTrue(Screen.describe(a), a.texts().any { "0 个仓库" in it } && a.texts().none { "pelbevex-lab/tools" in it })
    }
}
