package com.pelbevex

import com.pelbevex.data.Net
import com.pelbevex.data.Session
import com.pelbevex.host.Screen
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The start against the replacement GitHub server: signing in with a seeded user's token, and the home screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    @Test
    fun signsInWithAPastedToken() {
        Net.setApi(server.url())
        Screen.holdInfiniteAnimations()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle(activity)
        assertTrue(Screen.texts(activity).toString(), "Token 登录" in Screen.texts(activity))

        assertTrue(Screen.type(activity, "ghp_octoSeedToken00000000000000000000001"))
        assertTrue(Screen.tap(activity, "登录"))
        Screen.settle(activity)
        assertTrue(Screen.texts(activity).toString(), "我的" in Screen.texts(activity))
        assertEquals("octo", Session.login)
    }

    @Test
    fun showsTheHomeTabsOfTheSignedInUser() {
        val activity = Screen.startAsOcto(server.url())

        val home = Screen.texts(activity)
        assertTrue(home.toString(), listOf("首页", "仓库", "通知", "探索", "我的").all { it in home })

        // Back from another tab returns to Home; back at Home's root leaves the app, as Android's back does.
        assertTrue(Screen.tap(activity, "通知"))
        Screen.settle(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        Screen.settle(activity)
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
