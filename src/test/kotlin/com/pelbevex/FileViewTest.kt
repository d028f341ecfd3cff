package com.pelbevex

import com.pelbevex.host.Screen
import com.pelbevex.host.push
import com.pelbevex.host.shows
import com.pelbevex.host.tap
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The repository page's README and the file view's picture in the image viewer, reached
 * by octo's taps from the home tab.
 */
@RunWith(RobolectricTestRunner::class)
class FileViewTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun tapThrough(vararg taps: String): android.app.Activity = Screen.startAsOcto(server.url()).apply { tap(*taps) }

    @Test
    fun anImageFileOpensInTheViewerAndFullScreen() {
        val activity = tapThrough("octo/hello", "\u6587\u4ef6", "docs", "logo.png")
        assertTrue(Screen.describe(activity), Screen.texts(activity).any { "image/png \u00b7 74 B" in it })
        assertTrue(Screen.tap(activity, "logo.png"))
        Screen.settle(activity)
        // Full screen, with its close button, which closes it.
        assertTrue(Screen.describe(activity), Screen.tap(activity, "\u5173\u95ed"))
        Screen.settle(activity)
        assertFalse(Screen.describe(activity), Screen.texts(activity).contains("\u5173\u95ed"))
    }

    @Test
    fun theReadmeCardListsTheReadmeHeadings() {
        val activity = tapThrough("octo/hello", "\u76ee\u5f55")
        assertTrue(Screen.describe(activity), Screen.texts(activity).contains("Build"))
    }

    // Editing mona's file, which octo can't push to: the notice (RepoPanelLambda kind 4) opens GitHub's editor.
    @Test
    fun withoutPushTheEditorOffersTheBrowser() {
        val activity = Screen.startAsOcto(server.url()).push(app.nav.FileView("mona", "notes", "README.md", "main", null))
        activity.tap("\u66f4\u591a", "\u7f16\u8f91")
        activity.shows("\u6ca1\u6709\u63a8\u9001\u6743\u9650")
        activity.tap("\u5728\u6d4f\u89c8\u5668\u4e2d\u7f16\u8f91")
        assertEquals("https://github.com/mona/notes/edit/main/README.md", shadowOf(activity).nextStartedActivity.dataString)
    }
}
