package com.pelbevex

import android.content.ClipboardManager
import android.content.Context
import com.pelbevex.host.Screen
import com.pelbevex.host.tap
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs that run through the merged action classes (CallbackAction2, ActionTask, RepoActionRunner), reached by octo's taps. */
@RunWith(RobolectricTestRunner::class)
class RunnerJobsTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    // Job 66: the job log's menu (LogActionsMenu) copies the whole log.
    @Test
    fun jobLogMenuCopiesTheLog() {
        val activity = Screen.startAsOcto(server.url())
        activity.tap("octo/hello", "Actions", "Add a feature flag #2", "\u65e5\u5fd7", "\u66f4\u591a", "\u590d\u5236\u5168\u90e8\u65e5\u5fd7")
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertTrue(clip?.getItemAt(0)?.text.toString(), clip?.getItemAt(0)?.text.toString().contains("unresolved reference: Feature"))
    }

    // Job 55: a comment of the thread's timeline (TimelineItemContent): its author deletes it from its menu.
    @Test
    fun threadCommentIsDeletedFromItsMenu() {
        val activity = Screen.startAsOcto(server.url())
        activity.tap("octo/hello", "Issues", "Crash when the name is empty", "\u53d1\u8868\u8bc4\u8bba", "\u66f4\u591a [-3]", "\u5220\u9664", "\u786e\u5b9a")
        Thread.sleep(1500)
        Screen.settle(activity)
        assertTrue(Screen.describe(activity), Screen.texts(activity).none { it == "\u6240\u6709\u8005" })
    }
}
