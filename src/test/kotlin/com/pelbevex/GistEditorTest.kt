package com.pelbevex

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import app.background.NavViewModel
import app.background.NavigationAction
import com.pelbevex.host.Screen
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gist editor's first-commit form (GistEditorScreen type 1) on one of octo's gists (issue 23, job 22). */
@RunWith(RobolectricTestRunner::class)
class GistEditorTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun Activity.tap(text: String) {
        assertTrue(Screen.describe(this), Screen.tap(this, text))
        Screen.settle(this)
    }

    // The gist's menu opens the editor on its description; the gist's page shows the saved description.
    @Test
    fun editingAGistSavesItsDescription() {
        val a = Screen.startAsOcto(server.url())
        NavigationAction(ViewModelProvider(a)[NavViewModel::class.java].selectTab(0), 11).invoke()
        Screen.settle(a)
        a.tap("Hello in Kotlin")
        a.tap("更多 [-1]")
        a.tap("编辑")
        assertTrue(Screen.describe(a), Screen.texts(a).any { "hello.kt" in it })
        a.tap("描述（可选）")
        assertTrue(Screen.type(a, "Hello again"))
        Screen.settle(a)
        a.tap("保存修改")
        assertTrue(Screen.describe(a), Screen.texts(a).any { "Hello again" in it })
    }
}
