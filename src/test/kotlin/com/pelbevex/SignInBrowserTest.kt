package com.pelbevex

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

/** Sign-in in the system browser ("继续"): GitHub's web flow against the replacement server's sign-in routes. */
@RunWith(RobolectricTestRunner::class)
class SignInBrowserTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun signsInTheAccountThatApprovesInTheBrowser() {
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
        assertTrue(Screen.texts(activity).toString(), "正在等待 GitHub 授权" in Screen.texts(activity))

        assertNull(Screen.browse(controller, "mona"))
        Screen.settle(activity)
        assertEquals("mona", Session.login)
        assertTrue(Screen.texts(activity).toString(), "我的" in Screen.texts(activity))
    }
}
