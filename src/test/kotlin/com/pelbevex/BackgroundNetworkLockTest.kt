package com.pelbevex

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import com.pelbevex.data.AppLock
import com.pelbevex.data.AppNetwork
import com.pelbevex.data.Net
import com.pelbevex.data.ProxyMode
import com.pelbevex.data.Session
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.StarLists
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import java.net.ServerSocket

/** The background jobs, the network settings page and the app lock's unlock. */
@RunWith(RobolectricTestRunner::class)
class BackgroundNetworkLockTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() {
        server.stop()
        Screen.mirrorTo(null, null)
    }

    private fun Activity.shows(text: String) = Screen.texts(this).any { text in it }

    // The start schedules the acceleration nodes' speed test (none ran in the last 30 minutes), and the star lists
    // read the lists kept on the device in the background.
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun startTestsTheNodesAndStarListsSyncTheDevicesLists() {
        val activity = Screen.startAsOcto(server.url())
        assertTrue(Net.testing || System.currentTimeMillis() - Net.lastTest <= 1800000)
        StarLists.store(activity).create(StarListAccount("octo", Session.generation), "Reading", "")
        activity.tap("我的")
        activity.tap("Star 列表")
        activity.tap("本机列表")
        assertTrue(Screen.describe(activity), activity.shows("Reading"))
    }

    // Network: 立即测速 times the replacement server's node (its raw.githubusercontent.com address after the prefix);
    // the app proxy's connection check goes through the HTTP proxy typed in (nothing listens there, so
    // each site reports its failure), and saving makes it the app's proxy.
    @Test
    fun networkPageChecksAndSavesTheAppProxy() {
        val port = ServerSocket(0).use { it.localPort }
        Screen.mirrorTo(server.httpsUrl(), GitHubApiServer.keyStore().path)
        val activity = Screen.startAsOcto(server.url())
        activity.tap("我的")
        activity.tap("设置")
        activity.tap("网络与加速")
        activity.tap("立即测速")
        repeat(20) { if (Net.testing) Screen.settle(activity) }
        val ms = Net.latency[Net.manualId] ?: -1L
        assertTrue(Screen.describe(activity), ms >= 0 && activity.shows("${ms}ms"))
        activity.tap("跟随系统")
        activity.tap("HTTP")
        activity.tap("代理端口")
        assertTrue(Screen.type(activity, port.toString()))
        Screen.settle(activity)
        activity.tap("检查连接")
        assertTrue(Screen.describe(activity), activity.shows("GitHub API："))
        activity.tap("保存")
        assertEquals(ProxyMode.Http, AppNetwork.config.mode)
        assertEquals(port, AppNetwork.config.port)
    }

    // With the app lock on, the window is kept out of screenshots; after a return past the relock time (0 s) the lock
    // screen shows and asks for the system prompt, and a successful biometric answer unlocks the app.
    @Test
    fun appLockUnlocksThroughTheBiometricPrompt() {
        Net.setApi(server.url())
        Session.signIn("ghp_octoSeedToken00000000000000000000001", "octo")
        AppLock.lockEnabled = true
        Screen.holdInfiniteAnimations()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        assertTrue(activity.window.attributes.flags and android.view.WindowManager.LayoutParams.FLAG_SECURE != 0)
        controller.pause().stop()
        Screen.settle(activity)
        controller.start().resume()
        Screen.settle(activity)
        assertTrue(Screen.describe(activity), activity.shows("应用已锁定"))
        assertTrue(Screen.describe(activity), AppLock.authenticating)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        Screen.settle(activity)
        assertFalse(Screen.describe(activity), activity.shows("应用已锁定"))
        assertTrue(Screen.describe(activity), activity.shows("我的"))
    }
}
