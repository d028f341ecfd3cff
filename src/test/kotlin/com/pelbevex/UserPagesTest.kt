package com.pelbevex

import android.app.Activity
import app.nav.Profile
import com.pelbevex.host.Screen
import com.pelbevex.host.push
import com.pelbevex.host.tap
import com.pelbevex.host.shows
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A user's page and the pages it opens, signed in as octo against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class UserPagesTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun open(screen: app.nav.Screen): Activity = Screen.startAsOcto(server.url()).push(screen)

    // octo follows mona: the profile shows her bio and the unfollow button; unfollowing and
    // opening her followers afterwards no longer lists octo.
    @Test
    fun profileUnfollowsAndListsFollowers() {
        val a = open(Profile("mona"))
        a.shows("Writes notes")
        a.tap("取消关注")
        a.shows("关注")
        a.tap("关注者")
        a.shows("没有用户")
    }

    // The page's links (ProfileLinks) open the user's gists; the repositories count opens the user's repositories (a
    // row opens one over the list); the search field narrows them.
    @Test
    fun repositoriesOpenAndFilter() {
        val a = open(Profile("mona"))
        a.tap("Gists")
        a.shows("Shopping list")
        Screen.back(a)
        Screen.settle(a)
        a.tap("仓库", "Mona's notes")
        a.shows("mona/notes")
        (a as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Screen.settle(a)
        a.shows("Mona's notes")
        assertTrue(Screen.type(a, "zzz"))
        Screen.settle(a)
        assertTrue(Screen.describe(a), Screen.texts(a).none { "Mona's notes" in it })
    }

    // The user's page lists the organisations it belongs to (NotificationListContent2's featured list); a row opens one.
    // Its menu's 项目 (ProjectDetailContent kind 3) lists the user's projects.
    @Test
    fun profileListsOrganisations() {
        val a = open(Profile("octo"))
        a.tap("pelbevex-lab")
        a.shows("Tools and experiments")
        Screen.back(a)
        Screen.settle(a)
        a.tap("项目")
        a.shows("Roadmap")
        // On another user's page its 组织 shows her organisations in a dialog; a row opens one.
        a.push(Profile("mona"))
        a.tap("组织")
        a.shows("关闭")
        a.tap("notes-club")
        a.shows("People who keep notes")
    }

    // UserPanelContent: a login the server does not know shows the load's error with its retry, not an empty page.
    @Test
    fun anUnknownUserShowsTheErrorWithRetry() {
        val a = open(Profile("nobody-here"))
        a.shows("重试")
    }
}
