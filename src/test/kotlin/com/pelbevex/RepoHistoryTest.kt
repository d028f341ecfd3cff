package com.pelbevex

import app.nav.EditRelease
import app.nav.Files
import app.nav.ReleasesScreen
import com.pelbevex.host.Screen
import com.pelbevex.host.push
import com.pelbevex.host.shows
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first commit's list pieces of a repository's history (issue 26), as its screens draw them for octo. */
@RunWith(RobolectricTestRunner::class)
class RepoHistoryTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun open(screen: app.nav.Screen): android.app.Activity = Screen.startAsOcto(server.url()).push(screen)

    // CommitFileList: the directory's latest commit above its entries; the commit row opens the commit.
    @Test
    fun filesListTheLatestCommitAndOpenIt() {
        val activity = open(Files("octo", "hello", "src", "main"))
        activity.shows("Main.kt")
        assertTrue(Screen.describe(activity), Screen.tap(activity, "Add the greeting program"))
        Screen.settle(activity)
        activity.shows("个文件变更")
    }

    // ReleaseDialogContent: a repository without releases offers the new-release editor from its empty list.
    @Test
    fun anEmptyReleaseListOpensTheEditor() {
        val activity = open(ReleasesScreen("octo", "busy"))
        activity.shows("还没有发布版本")
        assertTrue(Screen.describe(activity), Screen.tap(activity, "新建 Release"))
        Screen.settle(activity)
        activity.shows("生成发布说明")
    }

    // ReleaseSaveAction: a tag that already has a release is refused, the form stays open and says so.
    @Test
    fun aTakenTagIsRefused() {
        val activity = open(EditRelease("octo", "hello"))
        assertTrue(Screen.type(activity, "v1.0"))
        Screen.settle(activity)
        assertTrue(Screen.describe(activity), Screen.tap(activity, "保存"))
        Screen.settle(activity)
        activity.shows("标签 v1.0 已有对应的 Release")
    }
}
