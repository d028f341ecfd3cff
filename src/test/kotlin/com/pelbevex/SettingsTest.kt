package com.pelbevex

import android.app.Activity
import android.content.ClipboardManager
import androidx.activity.ComponentActivity
import com.pelbevex.data.AppLog
import com.pelbevex.data.Net
import com.pelbevex.data.Session
import com.pelbevex.host.Screen
import com.pelbevex.host.shows
import com.pelbevex.host.tap
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings screen signed in, and what it opens: the log, downloads, updates. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [com.pelbevex.host.RecreateShadow::class])
class SettingsTest {
    private val server = GitHubApiServer.start(0)

    // The queued update download and its dialog live in the app's Downloads object, which outlives this test.
    @After
    fun stop() {
        server.stop()
        com.pelbevex.data.Downloads.tasks.toList().forEach(com.pelbevex.data.Downloads::cancel)
        com.pelbevex.data.Downloads.selectedKey = null
        com.pelbevex.data.Downloads.showHistory = false
        com.pelbevex.data.Downloads.changeWifiOnly(false)
        org.robolectric.shadows.ShadowChoreographer.setPaused(false)
    }

    /** Signs octo in and opens the settings screen from the Me tab. */
    private fun settings(): Activity {
        val activity = Screen.startAsOcto(server.url())
        activity.tap("我的")
        activity.tap("设置")
        return activity
    }

    private fun shows(activity: Activity, text: String) = Screen.texts(activity).any { text in it }

    // Storage and diagnostics opens the log; "only problems" leaves the warnings, and so does a search for the warning's
    // text (a tall screen shows them all).
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun logsShowTheEntriesAndFilterTheProblems() {
        AppLog.info("auth", "Signed in as octo")
        AppLog.warn("network", "Connection reset by the relay")
        val activity = settings()
        activity.tap("存储与诊断")
        activity.tap("日志与诊断")
        assertTrue(Screen.describe(activity), shows(activity, "Signed in as octo"))
        activity.tap("只看问题")
        assertTrue(Screen.describe(activity), shows(activity, "Connection reset by the relay"))
        assertFalse(Screen.describe(activity), shows(activity, "Signed in as octo"))
        activity.tap("全部级别")
        // The search field narrows the entries to those naming what is typed.
        assertTrue(Screen.type(activity, "relay"))
        Screen.settle(activity)
        assertTrue(Screen.describe(activity), shows(activity, "Connection reset by the relay"))
        assertFalse(Screen.describe(activity), shows(activity, "Signed in as octo"))
        // The menu clears the log after asking.
        activity.tap("更多", "清除全部日志", "清空")
        assertTrue(Screen.describe(activity), AppLog.entries.isEmpty())
    }

    // About and update finds the app's newer release on the server and queues its APK, which the downloads
    // records of Storage and diagnostics list.
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun updateCheckFindsTheReleaseAndQueuesItsApk() {
        // The download manager is one object per process: records an earlier test class downloaded would be cleared too.
        com.pelbevex.data.Downloads.tasks.clear()
        val activity = settings()
        activity.tap("关于与更新")
        activity.tap("在线更新")
        assertTrue(Screen.describe(activity), shows(activity, "发现新版本 v0.31.0"))
        // Wi-Fi only on the device's mobile network: the download waits, its details offer 后台下载 (RepoPanelLambda kind 2).
        com.pelbevex.data.Downloads.changeWifiOnly(true)
        activity.tap("下载更新")
        assertTrue(Screen.describe(activity), shows(activity, "后台下载"))
        // The app starts the download manager, which fetches the server's APK (its 4096 bytes) at once.
        com.pelbevex.data.Downloads.changeWifiOnly(false)
        val task = Screen.downloaded(activity)
        assertEquals(task.errorMessage, com.pelbevex.data.DownloadState.Complete, task.state)
        assertEquals(4096L, task.total)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Screen.settle(activity)
        activity.tap("存储与诊断")
        activity.tap("下载记录")
        assertTrue(Screen.describe(activity), shows(activity, "pelbevex-0.31.0.apk"))
        // The download's details, open since it started, tell where the file is saved.
        assertTrue(Screen.describe(activity), shows(activity, "保存到手机「下载」文件夹"))
        // The records' 清空 asks whether the files go too; 仅清空记录 keeps the file.
        com.pelbevex.data.Downloads.selectedKey = null
        // The record's menu icon offers what a finished download allows.
        activity.tap("#2")
        assertTrue(Screen.describe(activity), shows(activity, "删除本地文件"))
        Screen.back(activity)
        Screen.settle(activity)
        activity.tap("清空")
        assertTrue(Screen.describe(activity), shows(activity, "是否同时删除已下载到手机的文件？"))
        activity.tap("仅清空记录")
        assertTrue(com.pelbevex.data.Downloads.tasks.isEmpty())
        assertEquals("已清空 1 条记录，文件保留在「下载」文件夹", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    // Appearance's theme choice is the session's theme; its reading section switches the code wrap, its language the
    // app's language.
    @Test
    fun appearanceSetsTheTheme() {
        val activity = settings()
        activity.tap("外观与语言")
        activity.tap("深色")
        assertEquals(2, Session.themeMode)
        val wrap = Session.codeWrap
        activity.tap("代码自动换行")
        assertEquals(!wrap, Session.codeWrap)
        // The language choice (SettingsCallback kind 9) recreates the activity; with the frames held as the launcher
        // holds them, the host follows the recreate (RecreateShadow) and the new activity shows the same page, in
        // English (the table in app/i18n/en.tsv), the tabs too; 简体中文 brings the Chinese back.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        activity.tap("English")
        val recreated = Screen.current(activity)
        assertNotSame(activity, recreated)
        recreated.shows("Appearance and language")
        recreated.shows("Home")
        assertFalse(shows(recreated, "界面语言"))
        assertEquals(app.i18n.Language.EN, app.i18n.Translations.languageFlow.value)
        recreated.tap("简体中文")
        Screen.current(recreated).shows("界面语言")
        assertEquals(app.i18n.Language.ZH, app.i18n.Translations.languageFlow.value)
    }

    // The token page shows the quota as the server counts it: the requests since the sign-in used, the reset within the hour.
    @Test
    fun tokenPageShowsTheQuotaUsed() {
        val activity = settings()
        activity.tap("Token 与 API 配额")
        assertTrue(Screen.describe(activity), shows(activity, "/5000"))
        assertFalse(Screen.describe(activity), shows(activity, "剩余 4999/5000"))
        val reset = java.time.LocalTime.parse(Screen.texts(activity).first { it.startsWith("重置时间：") }.substringAfter("："))
        val minutes = java.time.Duration.between(java.time.LocalTime.now(), reset).toMinutes().let { if (it < 0) it + 24 * 60 else it }
        assertTrue("$reset", minutes <= 60)
        // The two-step page heads with GitHub's digital approval (app.ui.ScreenLambda index 2): a token sign-in has no
        // device registered, so it offers the authorization that enables it.
        Screen.back(activity)
        Screen.settle(activity)
        activity.tap("两步验证与数字批准")
        assertTrue(Screen.describe(activity), shows(activity, "授权启用"))
        // Authorized in the browser, the device is octo's, and the request monitor's switch is on with its state.
        Net.setLogin(server.url())
        activity.tap("授权启用")
        assertNull(Screen.browse(activity, "octo"))
        Screen.settle(activity)
        assertTrue(Screen.describe(activity), shows(activity, "@octo"))
        assertTrue(Screen.describe(activity), shows(activity, "已开启，正在自动检测验证请求"))
        com.pelbevex.data.MobileApprovalMonitor.setEnabled(activity, false)
    }

    // The direct node chosen by hand (mode 1) is the node a github.com download goes through first, as the transfer
    // fetches its first target only.
    @Test
    fun directNodeChosenByHandLeadsTheDownloadTargets() {
        Net.setManual("direct")
        val url = "https://github.com/octo/hello/releases/download/v1/app.apk"
        val targets = com.pelbevex.data.orderDownloadTargets(Net.nodes, url, Net.latency, emptySet(), Net.downloadNode().id)
        assertEquals(url, targets.first().url)
    }

    // Storage's export puts the settings on the clipboard; importing that text brings back the acceleration mode
    // changed since.
    @Test
    fun backupExportsAndImportsTheSettings() {
        val activity = settings()
        activity.tap("存储与诊断")
        activity.tap("导出设置")
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        val text = clipboard.primaryClip!!.getItemAt(0).text.toString()
        Net.changeMode(2)
        activity.tap("导入设置")
        assertTrue(Screen.type(activity, text))
        activity.tap("检查")
        activity.tap("导入")
        assertEquals(Screen.describe(activity), 0, Net.mode)
    }
}
