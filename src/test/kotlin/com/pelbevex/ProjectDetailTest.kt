package com.pelbevex

import android.app.Activity
import app.nav.Repo
import com.pelbevex.host.Screen
import com.pelbevex.host.push
import com.pelbevex.host.tap
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A project's board and table, opened from octo/hello's projects. */
@RunWith(RobolectricTestRunner::class)
class ProjectDetailTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    // The draft without a status moves to Done through its card's menu, which closes the editor; opened again, the
    // project shows the draft's Status as Done.
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun movesADraftToDone() {
        val activity = Screen.startAsOcto(server.url()).push(Repo("octo", "hello"))
        activity.tap("项目", "Roadmap", "更多", "设置 Status", "Status", "Done")
        assertTrue(Screen.describe(activity), "关闭" !in Screen.texts(activity))
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Screen.settle(activity)
        activity.tap("Roadmap", "Table", "更多 [-1]", "设置 Status")
        assertTrue(Screen.describe(activity), "Done" in Screen.texts(activity))
    }

    // A project whose view groups nothing lists its items (ProjectEntriesContent); emptied, its 添加草稿 adds a draft.
    @Test
    fun emptyUngroupedProjectAddsADraft() {
        val activity = Screen.startAsOcto(server.url()).push(Repo("pelbevex-lab", "tools"))
        activity.tap("项目", "Lab planning", "更多", "从项目移除", "确定", "添加草稿")
        assertTrue(Screen.type(activity, "Plan the lab"))
        activity.tap("确定")
        assertTrue(Screen.describe(activity), "Plan the lab" in Screen.texts(activity).joinToString(" "))
    }

    // A board column's 添加草稿 adds the draft with the column's Status (ProjectOptionAction): opened again, the
    // project shows it in the Todo column.
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun boardColumnAddsADraftWithItsStatus() {
        val activity = Screen.startAsOcto(server.url()).push(Repo("octo", "hello"))
        activity.tap("项目", "Roadmap", "添加草稿 [2]")
        assertTrue(Screen.type(activity, "Plan the lab"))
        activity.tap("确定")
        (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Screen.settle(activity)
        activity.tap("Roadmap")
        val texts = Screen.texts(activity)
        assertTrue(Screen.describe(activity), texts.indexOf("Todo") in 0 until texts.indexOf("Plan the lab"))
    }
}
