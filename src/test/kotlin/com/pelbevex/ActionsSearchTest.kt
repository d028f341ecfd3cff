package com.pelbevex

import android.content.ClipboardManager
import android.content.Context
import com.pelbevex.host.Screen
import com.pelbevex.host.tap
import com.pelbevex.host.shows
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Actions screens and the search, reached by octo's taps from the home tab against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ActionsSearchTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    /** Signs octo in, starts the app and taps each of [taps] in turn, asserting that each is there to tap. */
    private fun tapThrough(vararg taps: String): android.app.Activity = Screen.startAsOcto(server.url()).apply { tap(*taps) }

    // The runs list; re-running the failed run queues it again, and its page times the new attempt and its jobs
    // (run_started_at, started_at), not the run's first start two weeks before.
    @Test
    fun actionsListTheRunsAndRerunOne() {
        val activity = tapThrough("octo/hello", "Actions")
        activity.shows("Describe how to build #1")
        activity.tap("\u91cd\u65b0\u8fd0\u884c")
        Thread.sleep(2500)
        Screen.settle(activity)
        activity.shows("queued")
        activity.tap("Add a feature flag #2")
        activity.shows("\u6392\u961f\u4e2d")
        assertFalse(Screen.describe(activity), Screen.texts(activity).any { Regex("\\d+h \\d+m").containsMatchIn(it) })
        // The queued run can be cancelled, after the question (EditorDialogLambda kind 19).
        activity.tap("\u53d6\u6d88\u8fd0\u884c")
        activity.shows("\u53d6\u6d88\u540e\u672c\u6b21\u8fd0\u884c\u4f1a\u505c\u6b62")
    }

    // A run's page shows its jobs; a job expands to its steps.
    @Test
    fun runDetailShowsTheJobsAndTheirSteps() =
        tapThrough("octo/hello", "Actions", "Describe how to build #1", "build").shows("Set up job")

    // A job's log, searched.
    @Test
    fun jobLogShowsTheLines() {
        val activity = tapThrough("octo/hello", "Actions", "Describe how to build #1", "\u65e5\u5fd7")
        activity.shows("kotlinc")
    }

    // Running a workflow by hand queues a new run of it; Deploy's workflow_dispatch inputs make the form's fields,
    // and the run is titled with the values entered (its run-name).
    @Test
    fun runWorkflowDispatchesARun() {
        val activity = tapThrough("octo/hello", "Actions", "CI", "\u8fd0\u884c\u5de5\u4f5c\u6d41", "\u8fd0\u884c\u5de5\u4f5c\u6d41")
        activity.shows("CI #3")
        activity.tap("Deploy", "\u8fd0\u884c\u5de5\u4f5c\u6d41", "staging", "production", "\u8fd0\u884c\u5de5\u4f5c\u6d41")
        activity.shows("Deploy v1.0 to production #1")
    }

    // A workflow's menu (workflowPageActions) opens its file.
    @Test
    fun workflowMenuOpensItsFile() =
        tapThrough("octo/hello", "Actions", "CI", "\u66f4\u591a", "\u67e5\u770b\u5de5\u4f5c\u6d41\u6587\u4ef6").shows("runs-on: ubuntu-latest")

    // The artifacts of a run; a row's download button (StarListActionCallback kind 1) fetches its zip from the
    // server the API relay names.
    @Test
    fun artifactsListTheZips() {
        val activity = tapThrough("octo/hello", "Actions", "Describe how to build #1", "Artifacts")
        activity.shows("hello-jar")
        com.pelbevex.data.Downloads.tasks.clear()
        app.ui4.StarListActionCallback(activity, "octo", "hello", com.pelbevex.data.Artifact(800, "hello-jar"), 1).invoke()
        Screen.settle(activity)
        val task = com.pelbevex.data.Downloads.tasks.first()
        com.pelbevex.data.Downloads.cancel(task)
        com.pelbevex.data.Downloads.selectedKey = null
        assertEquals(task.errorMessage, com.pelbevex.data.DownloadState.Complete, task.state)
    }

    // The home search bar opens the search; a suggestion fills the bar and its search finds the program's file;
    // back on the code tab, the header counts the result page kept for the search.
    @Test
    fun searchFindsCode() {
        val activity = tapThrough("\u641c\u7d22", "\u4ee3\u7801", "path:src fun main")
        assertTrue(Screen.enter(activity))
        Screen.settle(activity)
        activity.shows("Main.kt")
        activity.tap("\u4ed3\u5e93", "\u4ee3\u7801")
        activity.shows("\u5171 1 \u4e2a\u7ed3\u679c")
    }

    // A pull request search's head (SearchTypeLabelItem) shows the sort order chosen from its dropdown.
    @Test
    fun searchSortsPullRequests() {
        val activity = tapThrough("\u641c\u7d22", "PR")
        assertTrue(Screen.type(activity, "feature") && Screen.enter(activity))
        activity.tap("\u6700\u8fd1\u66f4\u65b0", "\u8bc4\u8bba\u6700\u591a")
        activity.shows("Add a feature flag")
        assertFalse(Screen.texts(activity).any { it == "\u6700\u8fd1\u66f4\u65b0" })
    }

    // The filter sheet (FilterSheetContent2 kind 2 over SearchFilterContent's fields) narrows the repositories
    // to one owner's; its chip's tap removes it again.
    @Test
    fun searchFilterNarrowsToAnOwner() {
        val activity = tapThrough("\u641c\u7d22", "\u7b5b\u9009", "\u5f52\u5c5e\u7528\u6237\u6216\u7ec4\u7ec7")
        assertTrue(Screen.type(activity, "mona"))
        activity.tap("\u5e94\u7528")
        activity.shows("mona/notes")
        assertFalse(Screen.texts(activity).any { "octo/hello" in it })
        activity.tap("mona \u00d7")
        assertFalse(Screen.texts(activity).any { it == "mona \u00d7" })
    }

    // The job log's menu (LogActionsMenu) copies the whole log.
    @Test
    fun jobLogMenuCopiesTheLog() {
        val activity = tapThrough("octo/hello", "Actions", "Add a feature flag #2", "\u65e5\u5fd7", "\u66f4\u591a", "\u590d\u5236\u5168\u90e8\u65e5\u5fd7")
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertTrue(clip?.getItemAt(0)?.text.toString(), clip?.getItemAt(0)?.text.toString().contains("unresolved reference: Feature"))
    }
}
