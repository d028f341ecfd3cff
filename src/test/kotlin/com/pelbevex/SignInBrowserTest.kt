/*
 * Tests sign-in through the system browser against a local replacement server. Each test first
 * runs continueInBrowser, which signs out, points the app at the server and taps through to "继续"
 * so the app waits for the browser. The tests then either approve in the browser as mona or
 * deliver a redirect whose state differs from the one sent.
 */
package com.pelbevex

import android.content.Intent
import android.net.Uri
import com.pelbevex.data.MobileApprovalOAuth
import com.pelbevex.data.Net
import com.pelbevex.data.Session
import com.pelbevex.host.Screen
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Sign-in in the system browser ("继续"): GitHub's web flow against the replacement server's sign-in routes. */
@RunWith(RobolectricTestRunner::class)
class SignInBrowserTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, stopped after
     * it.
     */
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    /** Starts signed out against the server and taps "继续": the app hands the authorize address to the browser. */
    private fun continueInBrowser(): ActivityController<MainActivity> {
        // Both addresses must point at the server before the activity is built, so the authorize
        // and token steps reach it.
        Net.setApi(server.url())
        Net.setLogin(server.url())
        Screen.holdInfiniteAnimations()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        Screen.settle(activity)
        assertTrue(Screen.tap(activity, "GitHub 授权"))
        Screen.settle(activity)
        assertTrue(Screen.tap(activity, "继续"))
        Screen.settle(activity)
        // The waiting text shows the handoff to the browser happened before a test goes on.
        assertTrue(Screen.texts(activity).toString(), "正在等待 GitHub 授权" in Screen.texts(activity))
        return controller
    }

    @Test
    fun signsInTheAccountThatApprovesInTheBrowser() {
        val controller = continueInBrowser()
        val activity = controller.get()

        assertNull(Screen.browse(controller, "mona"))
        Screen.settle(activity)
        assertEquals("mona", Session.login)
        assertTrue(Screen.texts(activity).toString(), "我的" in Screen.texts(activity))
    }

    @Test
    fun aRedirectWithAnotherStateSignsNoOneIn() {
        val controller = continueInBrowser()
        // The state differs from the app's own, so the code must be refused: no login, and the
        // mismatch message shows.
        val forged = "${MobileApprovalOAuth.REDIRECT_URI}?code=stolen&state=other"
        // newIntent hands the redirect to the running activity, as the browser's return would.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(forged)))
        Screen.settle(controller.get())
        assertNull(Session.login)
        assertTrue(Screen.texts(controller.get()).toString(), "授权状态不匹配，请重新授权" in Screen.texts(controller.get()))
    }
}
