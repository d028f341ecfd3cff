package com.pelbevex

import android.app.Activity
import androidx.work.WorkManager
import com.pelbevex.host.HomeScreen
import com.pelbevex.host.Screen
import com.pelbevex.host.hold
import com.pelbevex.host.shows
import com.pelbevex.host.tap
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home-screen widgets, added through their receivers as a home screen adds them (HomeScreen), and tapped. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class WidgetTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun Activity.widget(id: Int): String {
        HomeScreen.settle(this, id)
        return HomeScreen.view(this, id)?.let(HomeScreen::describe).orEmpty()
    }

    // The calendar (ContributionWidgetReceiver): octo's count and one mask per heat level, 20 weeks wide; a sign-out
    // redraws it with its message, and its tap opens the Me tab. Beside it the inbox keeps its own content through the
    // sign-out's redraw, which starts both widgets' sessions anew once the earlier ones have ended.
    @Test
    fun contributionWidgetDrawsTheCalendarAndOpensTheMeTab() {
        val a = Screen.startAsOcto(server.url())
        val id = HomeScreen.add(a, HomeScreen.receivers.getValue("contribution"))
        val inbox = HomeScreen.add(a, HomeScreen.receivers.getValue("inbox"))
        val calendar = a.widget(id)
        assertTrue(calendar, "41 次贡献" in calendar && "近 20 周 · @octo" in calendar)
        assertEquals(calendar, 5, calendar.lines().count { "(image 575x198)" in it })
        assertTrue(HomeScreen.tap(a, id, ""))
        Screen.settle(a)
        a.shows("Keeps the hello repo")
        // The widgets' sessions end, as glance ends them a while after their last event.
        WorkManager.getInstance(a).cancelAllWork()
        a.tap("退出登录", "退出")
        val signedOut = a.widget(id)
        assertTrue(signedOut, "贡献" in signedOut && "请先登录 PelbeVex" in signedOut)
        val inboxSignedOut = a.widget(inbox)
        assertTrue(inboxSignedOut, "通知" in inboxSignedOut && "请先登录 PelbeVex" in inboxSignedOut)
    }

    // A calendar that can't load (the server is gone) tells so (WidgetFailed), in place of a grid.
    @Test
    fun contributionWidgetTellsAFailedLoad() {
        val a = Screen.startAsOcto(server.url())
        server.stop()
        val id = HomeScreen.add(a, HomeScreen.receivers.getValue("contribution"))
        val failed = a.widget(id)
        assertTrue(failed, "暂时无法加载，点按打开 PelbeVex" in failed)
    }

    // The inbox (InboxWidgetReceiver): octo's unread threads; marking one read in the Notifications tab leaves one
    // fewer, and a tap on a thread opens it over the Notifications tab.
    @Test
    fun inboxWidgetListsTheUnreadThreadsAndOpensOne() {
        val a = Screen.startAsOcto(server.url())
        val id = HomeScreen.add(a, HomeScreen.receivers.getValue("inbox"))
        val unread = a.widget(id)
        assertTrue(unread, "2 条未读" in unread)
        a.tap("通知")
        a.hold("Add a feature flag")
        a.tap("标为已读")
        val inbox = a.widget(id)
        assertTrue(inbox, "1 条未读" in inbox && "Crash when the name is empty" in inbox && "Add a feature flag" !in inbox)
        a.tap("首页")
        assertTrue(HomeScreen.tap(a, id, "Crash when the name is empty"))
        Screen.settle(a)
        a.shows("添加评论")
    }
}
