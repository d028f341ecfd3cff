package com.pelbevex

import app.nav.NewPull
import app.nav.Repo
import com.pelbevex.data.GitHub
import kotlinx.coroutines.runBlocking
import com.pelbevex.data.Net
import com.pelbevex.data.Session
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

/** Discussions, pull request creation and projects, each reached by taps from octo/hello's page. */
@RunWith(RobolectricTestRunner::class)
class DiscussionsProjectsTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    /** Signs octo in, opens octo/hello's page on the home tab and taps [entries] in turn. */
    private fun fromRepo(vararg entries: String): android.app.Activity = open(Repo("octo", "hello"), *entries)

    /** Signs octo in, pushes [screen] on the home tab's stack and taps [entries] in turn. */
    private fun open(screen: app.nav.Screen, vararg entries: String): android.app.Activity =
        Screen.startAsOcto(server.url()).push(screen).apply { tap(*entries) }

    private fun shows(activity: android.app.Activity, vararg texts: String) =
        assertTrue(Screen.describe(activity), Screen.texts(activity).containsAll(texts.toList()))

    // The list's form starts a discussion in the chosen category; its page then opens.
    @Test
    fun discussionsStartsADiscussion() {
        val activity = fromRepo("讨论", "新讨论", "标题")
        assertTrue(Screen.type(activity, "Release plan"))
        activity.tap("发布")
        shows(activity, "Release plan", "octo/hello #6")
    }

    // In the Q&A discussion, octo (the owner) marks the comment as the answer and takes back the discussion's vote.
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun discussionDetailMarksTheAnswer() {
        val activity = fromRepo("讨论", "How do I change the greeting?", "标为答案", "▲ 1")
        shows(activity, "已选为答案 · @octo", "取消答案", "▲ 0")
    }

    // octo replies to the comment of the Q&A discussion from its 回复; the reply (octo's, written 刚刚) shows under it once
    // the thread loaded again.
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun discussionDetailRepliesToAComment() {
        val activity = fromRepo("讨论", "How do I change the greeting?", "回复 [2]")
        assertTrue(Screen.type(activity, "Try the settings page"))
        activity.tap("发布")
        shows(activity, "刚刚")
    }

    // With dev's pull request closed, the form (as the branch menu's 发起拉取请求 opens it for dev) opens a new one
    // from dev into main, whose page then replaces the form.
    @Test
    fun newPullOpensTheCreatedPullRequest() {
        Net.setApi(server.url())
        Session.signIn("ghp_octoSeedToken00000000000000000000001", "octo")
        runBlocking { GitHub.setPullState("octo", "hello", 3, false) }
        val activity = open(NewPull("octo", "hello", "dev", "main", "Ship dev", ""), "创建拉取请求")
        shows(activity, "Ship dev", "检查")
    }

    // The repository page's 项目 entry lists the projects linked to octo/hello (ScreenSections kind 17); the closed
    // tab hides the open Roadmap.
    @Test
    fun projectsListsTheRepositoryProjects() {
        val activity = fromRepo("项目")
        shows(activity, "Roadmap", "开启")
        activity.tap("已关闭")
        assertTrue(Screen.describe(activity), "Roadmap" !in Screen.texts(activity))
    }

    // A draft's card opens its body and fields (DispatchLambda kind 7) over the project's board.
    @Test
    fun projectDraftShowsItsBody() = shows(fromRepo("项目", "Roadmap", "Write a changelog"), "Before v1.1")

    // The header's answered filter loads the list again: no discussion of octo/hello is answered, so 已解答 shows the
    // empty state, and 全部 lists them again, the locked Welcome's row saying so (RowContent kind 3).
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun answeredFilterReloadsTheList() {
        val activity = fromRepo("讨论", "已解答")
        val answered = Screen.texts(activity)
        assertTrue(Screen.describe(activity), "此筛选下没有已加载的讨论" in answered && "Welcome" !in answered)
        activity.tap("全部")
        shows(activity, "Welcome")
        activity.shows(" · 已锁定")
    }
}
