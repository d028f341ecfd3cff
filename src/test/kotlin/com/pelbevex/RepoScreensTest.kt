package com.pelbevex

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
import androidx.activity.ComponentActivity

/** The repository's screens, reached by octo's taps from the home tab against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class RepoScreensTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() {
        server.stop()
        Screen.mirrorTo(null, null)
    }

    /** Signs octo in, starts the app and taps each of [taps] in turn, asserting that each is there to tap. */
    private fun tapThrough(vararg taps: String): android.app.Activity = Screen.startAsOcto(server.url()).apply { tap(*taps) }

    @Test
    fun repositoryPageShowsTheRepositoryAndStarsIt() {
        val activity = tapThrough("octo/hello")
        activity.shows("Hello world in Kotlin")
        activity.shows("1.0 KB") // the size: the server's blobs in KB, rounded up
        activity.shows("MIT") // the licence among the stat chips, which opens the licence file; back is the page again
        activity.tap("MIT")
        activity.shows("Copyright (c) 2025 octo")
        Screen.back(activity)
        Screen.settle(activity)
        assertTrue(Screen.tap(activity, "Star 2"))
        Screen.settle(activity)
        activity.shows("\u5df2 Star 3")
        // The watch button's choice (关注全部 → 忽略 → 保存): the dialog closes and the button reads the saved mode back.
        activity.tap("\u5173\u6ce8\u5168\u90e8", "\u5ffd\u7565", "\u4fdd\u5b58")
        val texts = Screen.texts(activity)
        assertTrue(Screen.describe(activity), "\u5ffd\u7565" in texts && "\u8ba2\u9605\u8bbe\u7f6e" !in texts)
        // A long press on the star button opens the star lists' sheet.
        activity.hold("\u5df2 Star")
        activity.shows("1 \u4e2a\u4ed3\u5e93")
    }

    @Test
    fun filesListTheDirectoryAtTheDefaultBranch() = tapThrough("octo/hello", "\u6587\u4ef6", "src").shows("Main.kt")

    // Back from the file goes to the directory it was opened from, where a binary file's 下载到本机 fetches its
    // github.com raw address through the acceleration node.
    @Test
    fun fileViewShowsTheNumberedLines() {
        Screen.mirrorTo(server.httpsUrl(), GitHubApiServer.keyStore().path)
        val activity = tapThrough("octo/hello")
        kotlinx.coroutines.runBlocking { com.pelbevex.data.GitHub.putFile("octo", "hello", "src/lib.jar", byteArrayOf(80, 75, 5, 6), "Add a jar", null, null) }
        activity.tap("\u6587\u4ef6", "src", "Main.kt")
        activity.shows("println(\"Hello, world\")")
        // A line's tap copies its link (ProjectPageLambda kind 0's line action, ContentBuilder kind 9).
        activity.tap("println(\"Hello, world\")")
        val clip = (activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager).primaryClip
        assertEquals("https://github.com/octo/hello/blob/main/src/Main.kt#L2", clip?.getItemAt(0)?.text.toString())
        Screen.back(activity)
        Screen.settle(activity)
        activity.shows("Main.kt")
        activity.tap("lib.jar", "下载到本机")
        com.pelbevex.data.Downloads.selectedKey = null
        val task = Screen.downloaded(activity, "lib.jar")
        assertEquals(task.errorMessage, com.pelbevex.data.DownloadState.Complete, task.state)
    }

    @Test
    fun settingsSaveTheDescriptionAndDeleteTheRepository() {
        val activity = tapThrough("octo/hello", "\u8bbe\u7f6e", "\u63cf\u8ff0")
        assertTrue(Screen.type(activity, "Hello there"))
        assertTrue(Screen.tap(activity, "\u4fdd\u5b58"))
        Screen.settle(activity)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Screen.settle(activity)
        activity.shows("Hello there")
        // A new name (改名, confirmed) opens the renamed page; the page beneath, under the former name, follows it.
        activity.tap("\u8bbe\u7f6e", "\u540d\u79f0")
        assertTrue(Screen.type(activity, "hello2"))
        activity.tap("\u4fdd\u5b58", "\u6539\u540d")
        Screen.back(activity)
        Screen.settle(activity)
        activity.shows("octo/hello2")
        // The features' Wiki switch (RepoSettingUpdateAction kind 1) turns the wiki off on the server.
        activity.tap("\u8bbe\u7f6e", "Wiki")
        assertEquals(false, kotlinx.coroutines.runBlocking { com.pelbevex.data.GitHub.repo("octo", "hello", true) }.hasWiki)
        // The danger zone's 删除仓库, confirmed: the settings and the page close, and the server has no octo/hello.
        activity.tap("\u5220\u9664\u4ed3\u5e93", "\u786e\u5b9a")
        activity.shows("mona/notes")
        assertEquals(404, (java.net.URL(server.url() + "/repos/octo/hello").openConnection() as java.net.HttpURLConnection).responseCode)
    }

    // The page's commits entry opens the default branch's history.
    @Test
    fun repositoryPageOpensTheCommitHistory() = tapThrough("octo/hello", "\u63d0\u4ea4").shows("Describe how to build")

    // The page's fork button: octo forks octo/hello into the organisation; its page opens.
    @Test
    fun forkIntoTheOrganisationOpensTheFork() {
        val activity = tapThrough("octo/hello", "Fork \u6b64\u4ed3\u5e93", "Fork \u5230\u7ec4\u7ec7", "pelbevex-lab", "Fork")
        assertTrue(Screen.describe(activity), Screen.texts(activity).contains("pelbevex-lab/hello"))
        // The fork's creator watches it: its watch button says so.
        activity.shows("\u5173\u6ce8\u5168\u90e8")
    }

    // The file view's edit entry: octo edits src/Main.kt, whose footer (DraftEditorContent) counts
    // the lines and marks the text changed, and commits to main from it; its history has it. A first commit over a
    // file changed on GitHub meanwhile meets the conflict notice (EditorDialogLambda kind 23), whose 重新加载
    // (RepoActionRunner kind 11) copies the edit and loads the file again.
    @Test
    fun editedFileIsCommittedToTheBranch() {
        val activity = tapThrough("octo/hello", "\u6587\u4ef6", "src", "Main.kt", "\u66f4\u591a", "\u7f16\u8f91")
        kotlinx.coroutines.runBlocking {
            val sha = com.pelbevex.data.GitHub.fileContent("octo", "hello", "src/Main.kt").sha
            com.pelbevex.data.GitHub.putFile("octo", "hello", "src/Main.kt", "fun main() = println(\"Ola\")\n", "Greet in Portuguese", sha, null)
        }
        activity.tap("\u63d0\u4ea4\u66f4\u6539", "\u63d0\u4ea4 [1]")
        activity.shows("在你编辑期间")
        activity.tap("重新加载")
        assertEquals("你的修改已复制到剪贴板", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        activity.shows("Ola")
        assertTrue(Screen.type(activity, "fun main() = println(\"Hi\")\n"))
        activity.shows("2 行 · 第")
        activity.shows("已修改")
        for (text in listOf("\u63d0\u4ea4\u66f4\u6539", "\u63d0\u4ea4", "\u66f4\u591a", "\u5386\u53f2")) {
            assertTrue(text + " in " + Screen.describe(activity), Screen.tap(activity, text))
            Screen.settle(activity)
        }
        activity.shows("Update Main.kt")
    }

    // The files menu's 新建文件: an empty notes.txt is committed to main and lists under the files (0 B).
    @Test
    fun newEmptyFileIsCommittedToTheBranch() {
        val activity = tapThrough("octo/hello", "\u6587\u4ef6", "\u66f4\u591a", "\u65b0\u5efa\u6587\u4ef6", "\u6587\u4ef6\u8def\u5f84")
        assertTrue(Screen.type(activity, "notes.txt"))
        Screen.settle(activity)
        activity.tap("\u63d0\u4ea4\u66f4\u6539", "\u63d0\u4ea4 [1]")
        Screen.back(activity)
        Screen.settle(activity)
        activity.shows("0 B")
    }

    // A commit drops its own file's draft only (EditFileScreen): src/Main.kt's unsent edit outlives a new file committed
    // at the root, whose draft key starts every draft key of the repository.
    @Test
    fun newFileCommitKeepsAnotherFilesDraft() {
        val activity = tapThrough("octo/hello", "\u6587\u4ef6", "src", "Main.kt", "\u66f4\u591a", "\u7f16\u8f91")
        assertTrue(Screen.type(activity, "fun main() = println(\"Draft\")\n"))
        repeat(3) { Screen.back(activity) }
        Screen.settle(activity)
        activity.tap("\u66f4\u591a", "\u65b0\u5efa\u6587\u4ef6", "\u6587\u4ef6\u8def\u5f84")
        assertTrue(Screen.type(activity, "notes.txt"))
        Screen.settle(activity)
        activity.tap("\u63d0\u4ea4\u66f4\u6539", "\u63d0\u4ea4 [1]")
        Screen.back(activity)
        Screen.settle(activity)
        activity.tap("src", "Main.kt", "\u66f4\u591a", "\u7f16\u8f91")
        activity.shows("Draft")
    }

    // The menu's 下载源码 zip tells what the archive holds, and its 下载 fetches the archive's github.com address through the
    // acceleration node on this machine (as the launcher sets it); its 加入首页收藏: the home tab then lists
    // octo/hello under 收藏仓库.
    @Test
    fun menuAddsTheRepositoryToTheHome() {
        Screen.mirrorTo(server.httpsUrl(), GitHubApiServer.keyStore().path)
        val activity = tapThrough("octo/hello", "\u66f4\u591a [1]", "下载源码 zip")
        activity.shows("不含提交历史，也不含子模块内容")
        activity.tap("下载")
        com.pelbevex.data.Downloads.selectedKey = null
        val task = Screen.downloaded(activity, "hello-main.zip")
        assertEquals(task.errorMessage, com.pelbevex.data.DownloadState.Complete, task.state)
        Screen.settle(activity)
        activity.tap("\u66f4\u591a [1]", "\u52a0\u5165\u9996\u9875\u6536\u85cf")
        Screen.back(activity)
        Screen.settle(activity)
        activity.shows("\u6536\u85cf\u4ed3\u5e93")
    }

    // The files menu's compare form (BranchPickerComposable kind 0): base and head typed, 比较 opens their comparison.
    @Test
    fun compareFormOpensTheComparison() {
        val activity = tapThrough("octo/hello", "\u6587\u4ef6", "\u66f4\u591a", "\u6bd4\u8f83\u5206\u652f\u4e0e\u63d0\u4ea4", "\u57fa\u51c6\u7248\u672c\uff08\u65e7\uff09")
        assertTrue(Screen.type(activity, "main"))
        activity.tap("\u76ee\u6807\u7248\u672c\uff08\u65b0\uff09")
        assertTrue(Screen.type(activity, "dev"))
        activity.tap("\u6bd4\u8f83", "1 \u4e2a\u6587\u4ef6")
        activity.shows("src/Feature.kt")
    }

    // The settings' save button (the first commit's RepoDraftAction kind 1): with the name kept, RepoSaveJob sends the form.
    @Test
    fun repositorySettingsSaveTheForm() {
        val activity = Screen.startAsOcto(server.url()).push(app.nav.RepoSettings("octo", "hello"))
        activity.tap("\u4fdd\u5b58")
        Screen.settle(activity)
        assertEquals("\u5df2\u4fdd\u5b58", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
