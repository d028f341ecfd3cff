package com.pelbevex

import android.app.Activity
import com.pelbevex.host.Screen
import com.pelbevex.host.tap
import com.pelbevex.host.shows
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Repos tab and the home's activity feed, signed in as octo against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ReposTabTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    // The member type lists the organisation's repositories, not the account's own; Star lists the starred ones, and a
    // row opens the repository.
    @Test
    fun reposTabListsOwnedAndStarredRepositories() {
        val a = Screen.startAsOcto(server.url())
        a.tap("仓库")
        a.tap("成员")
        a.shows("pelbevex-lab/tools")
        assertFalse(Screen.describe(a), Screen.texts(a).any { "octo/hello" in it })
        a.tap("Star")
        a.tap("mona/notes")
        a.shows("Issues")
    }

    // The home's feed: the push filter leaves out the pull request event, and the push's card opens the comparison.
    @Test
    fun homeFeedFiltersPushesAndOpensTheComparison() {
        val a = Screen.startAsOcto(server.url())
        a.tap("推送")
        assertFalse(Screen.describe(a), Screen.texts(a).any { "mona · PullRequest" in it })
        a.tap("推送了")
        a.shows("领先 1 个提交")
    }
}
