package com.pelbevex

import app.nav.Contributors
import app.nav.EditRelease
import app.nav.Files
import app.nav.ReleasesScreen
import com.pelbevex.host.Screen
import com.pelbevex.host.push
import com.pelbevex.host.shows
import com.pelbevex.host.tap
import com.pelbevex.data.ContributionRange
import com.pelbevex.data.ContributionRecord
import com.pelbevex.data.ContributionSnapshot
import com.pelbevex.data.ContributionSource
import com.pelbevex.data.ContributionStatus
import com.pelbevex.data.StatWeek
import com.pelbevex.data.User
import com.pelbevex.data.summary
import java.time.LocalDate
import org.junit.Assert.assertEquals
import githubapi.GitHubApiServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first commit's list pieces of a repository's history, as its screens draw them for octo. */
@RunWith(RobolectricTestRunner::class)
class RepoHistoryTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    private fun open(screen: app.nav.Screen): android.app.Activity = Screen.startAsOcto(server.url()).push(screen)

    // CommitFileList: the directory's latest commit above its entries; the commit row opens the commit, whose menu
    // opens it on GitHub (CommitLinkOpener kind 0).
    @Test
    fun filesListTheLatestCommitAndOpenIt() {
        val activity = open(Files("octo", "hello", "src", "main"))
        activity.shows("Main.kt")
        assertTrue(Screen.describe(activity), Screen.tap(activity, "Add the greeting program"))
        Screen.settle(activity)
        activity.shows("个文件变更")
        activity.tap("更多", "在浏览器打开")
        val url = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.dataString
        assertTrue(url, url.orEmpty().startsWith("https://github.com/octo/hello/commit/"))
    }

    // ReleaseDialogContent: a repository without releases offers the new-release editor from its empty list.
    @Test
    fun anEmptyReleaseListOpensTheEditor() {
        val activity = open(ReleasesScreen("octo", "busy"))
        activity.shows("还没有发布版本")
        assertTrue(Screen.describe(activity), Screen.tap(activity, "新建 Release"))
        Screen.settle(activity)
        activity.shows("生成发布说明")
    }

    // ReleaseSaveAction: a tag that already has a release is refused, the form stays open and says so; its notes are generated.
    @Test
    fun aTakenTagIsRefused() {
        val activity = open(EditRelease("octo", "hello"))
        assertTrue(Screen.type(activity, "v1.0"))
        Screen.settle(activity)
        assertTrue(Screen.describe(activity), Screen.tap(activity, "保存"))
        Screen.settle(activity)
        activity.shows("标签 v1.0 已有对应的 Release")
        // StarListActionLambda kind 1: 生成发布说明 fills the notes from the tag's commits.
        activity.tap("生成发布说明")
        activity.shows("What's Changed")
    }

    // ContributionScreen over ContributorListContent: octo/hello's weekly statistics ranked over all time, the custom
    // range starting as the last 30 days (DateRangeProvider); a row (ContributorDetailContent) opens that person's commits.
    @Test
    fun contributorsRankTheAuthorsAndOpenTheirCommits() {
        val activity = open(Contributors("octo", "hello"))
        // GitHub's weeks start on Sunday: the first commit's Thursday (2026-10-01) falls in the week of 09-27.
        activity.shows("返回周数据：2026-09-27 – 2026-11-21（UTC）")
        activity.tap("自定义")
        activity.shows(LocalDate.now(java.time.ZoneOffset.UTC).minusDays(29).toString())
        activity.tap("全部", "查看逐笔提交")
        activity.shows("octo/hello · octo")
    }

    // The summary of a range counts only the whole weeks that meet it; without weekly numbers no range but All is.
    @Test
    fun aRangeCountsOnlyItsWeeks() {
        val day = 86400L
        val old = LocalDate.of(2026, 1, 1).toEpochDay() * day
        val recent = LocalDate.of(2026, 6, 20).toEpochDay() * day
        val records = listOf(
            ContributionRecord(User(login = "a"), 3, listOf(StatWeek(old, 5, 1, 2), StatWeek(recent, 1, 0, 1))),
            ContributionRecord(User(login = "b"), 1, listOf(StatWeek(old, 2, 2, 1))),
        )
        val stats = ContributionSnapshot(records, ContributionSource.Statistics, ContributionStatus.Ready)
        val month = stats.summary(ContributionRange.Month, null, LocalDate.of(2026, 7, 1))
        assertEquals(listOf("a"), month.contributors.map { it.author?.login })
        assertEquals(1L, month.commits)
        assertEquals(4L, stats.summary(ContributionRange.All, null).commits)
        val list = ContributionSnapshot(records.map { it.copy(weeks = emptyList()) }, ContributionSource.ContributorList, ContributionStatus.Ready)
        assertTrue(list.summary(ContributionRange.Month, null).rangeUnavailable)
    }
}
