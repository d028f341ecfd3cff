package com.pelbevex

import android.app.Activity
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.background.NavViewModel
import app.nav.SettingsScreen
import com.pelbevex.data.AppLock
import com.pelbevex.data.AppLog
import com.pelbevex.data.Net
import com.pelbevex.data.Session
import com.pelbevex.host.Screen
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings screen signed in, and what it opens: the log, downloads, updates (issue 28, jobs 75-80). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    /** Signs octo in and opens the settings screen on the home tab. */
    private fun settings(): Activity {
        Net.setApi(server.url())
        Session.signIn("ghp_octoSeedToken00000000000000000000001", "octo")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Screen.settle(activity)
        ViewModelProvider(activity as ComponentActivity)[NavViewModel::class.java].selectTab(0).pushScreen(SettingsScreen)
        Screen.settle(activity)
        return activity
    }

    private fun tap(activity: Activity, text: String) {
        assertTrue(Screen.describe(activity), Screen.tap(activity, text))
        Screen.settle(activity)
    }

    private fun shows(activity: Activity, text: String) = Screen.texts(activity).any { text in it }

    // Storage and diagnostics opens the log; "only problems" leaves the warnings (a tall screen shows them all).
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun logsShowTheEntriesAndFilterTheProblems() {
        AppLog.info("auth", "Signed in as octo")
        AppLog.warn("network", "Connection reset by the relay")
        val activity = settings()
        tap(activity, "存储与诊断")
        tap(activity, "日志与诊断")
        assertTrue(Screen.describe(activity), shows(activity, "Signed in as octo"))
        tap(activity, "只看问题")
        assertTrue(Screen.describe(activity), shows(activity, "Connection reset by the relay"))
        assertFalse(Screen.describe(activity), shows(activity, "Signed in as octo"))
    }

    // About and update finds the app's newer release on the server and queues its APK, which the downloads
    // records of Storage and diagnostics list.
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun updateCheckFindsTheReleaseAndQueuesItsApk() {
        val activity = settings()
        tap(activity, "关于与更新")
        tap(activity, "在线更新")
        assertTrue(Screen.describe(activity), shows(activity, "发现新版本 v0.31.0"))
        tap(activity, "下载更新")
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Screen.settle(activity)
        tap(activity, "存储与诊断")
        tap(activity, "下载记录")
        assertTrue(Screen.describe(activity), shows(activity, "pelbevex-0.31.0.apk"))
    }

    // With the app lock on, the window is kept out of screenshots, and a return after the relock timeout (0 s)
    // shows the lock screen.
    @Test
    fun appLockLocksAgainOnReturn() {
        Net.setApi(server.url())
        Session.signIn("ghp_octoSeedToken00000000000000000000001", "octo")
        AppLock.lockEnabled = true
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        Screen.settle(activity)
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        assertFalse(Screen.describe(activity), shows(activity, "应用已锁定"))
        controller.pause().stop().start().resume()
        Screen.settle(activity)
        assertTrue(Screen.describe(activity), shows(activity, "应用已锁定"))
    }
}
