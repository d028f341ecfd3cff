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
import org.robolectric.annotation.Config

/** The pages a user's page leads to: editor, contributions, activity, achievements, organisation; as octo. */
@RunWith(RobolectricTestRunner::class)
class ProfilePagesTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun start(): MainActivity = Screen.startAsOcto(server.url())

    private fun open(screen: app.nav.Screen): MainActivity = start().apply { push(screen) }

    // The Me tab's menu opens the editor, which saves the signed-in user's name (PATCH /user); the user's page shows it.
    @Test
    fun editProfileSavesName() {
        val a = start()
        for (text in listOf("我的", "更多", "编辑资料")) a.tap(text)
        assertTrue(Screen.type(a, "Octo Q. Cat"))
        Screen.settle(a)
        a.tap("保存")
        a.push(Profile("octo"))
        a.shows("Octo Q. Cat")
    }

    // The Me tab's own page shows the contributions; choosing a year reloads them for that year, whose total counts
    // octo's review with the commits and issues.
    @Test
    fun contributionsChooseYear() {
        val a = start()
        a.tap("我的")
        a.tap("2026")
        a.shows("2026：41 次贡献")
        a.shows("提交 ")
    }

    // mona's page opens her activity from its contributions' heading: the pull request she opened on octo/hello; its row opens the repository over the list.
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun activityListsEvents() {
        val a = open(Profile("mona"))
        a.shows("贡献活动")
        a.tap("动态")
        a.shows("mona · PullRequest")
        a.tap("octo/hello")
        a.shows("Hello world in Kotlin")
        a.onBackPressedDispatcher.onBackPressed()
        Screen.settle(a)
        a.shows("mona · PullRequest")
    }

    // The owner entry of an organisation's repository opens its page: head, projects, repositories and events.
    @Test
    fun orgPageShowsReposAndEvents() {
        val a = open(app.nav.Repo("pelbevex-lab", "tools"))
        a.tap("pelbevex-lab")
        a.shows("Tools and experiments")
        // Its 项目 (DispatchLambda kind 3) lists the organisation's projects.
        a.tap("项目")
        a.shows("Lab planning")
        Screen.back(a)
        Screen.settle(a)
        // Looking for what no row shows scrolls the page to its end, where the events are.
        Screen.tap(a, "\u0000")
        a.shows("组织动态")
        a.shows("mona · Create")
    }

    // octo's page opens the achievements; a badge opens its description and unlock dates.
    @Test
    fun achievementsOpenDetail() {
        val a = open(Profile("octo"))
        a.tap("成就")
        a.tap("Pull Shark")
        a.shows("Opened pull requests that have been merged.")
        a.shows("2026-11-02T10:00:00Z")
    }
}
