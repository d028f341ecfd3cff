package com.pelbevex

import app.nav.AuthenticatorScreen
import app.nav.Blame
import app.nav.CodeSearchScreen
import app.nav.Collaborators
import app.nav.Branches
import app.nav.Commits
import app.nav.Compare
import app.nav.Pushes
import app.nav.ReleasesScreen
import app.nav.FileFinder
import app.nav.GistDetail
import app.nav.Insights
import app.nav.Gists
import app.nav.OrgDiagnosticsScreen
import app.nav.PullChecks
import app.nav.PullFiles
import app.nav.Repo
import app.nav.Search
import app.nav.SettingsScreen
import app.nav.Tags
import app.nav.UploadFilesScreen
import com.pelbevex.data.GitHub
import com.pelbevex.host.Screen
import com.pelbevex.host.push
import com.pelbevex.host.tap
import com.pelbevex.host.shows
import githubapi.GitHubApiServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The screens a pushed entry shows (AppNavGraph's RouteDestination), each opened by octo against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class RouteScreensTest {
    private val server = GitHubApiServer.start(0)

    @After
    fun stop() = server.stop()

    /** Signs octo in, pushes [screen] on the home tab's stack as the app's actions do, and asserts [text] shows. */
    private fun opens(screen: app.nav.Screen, text: String) {
        open(screen, text)
    }

    private fun open(screen: app.nav.Screen, text: String): android.app.Activity = open(screen).also { it.shows(text) }

    private fun open(screen: app.nav.Screen): android.app.Activity = Screen.startAsOcto(server.url()).push(screen)

    // The upload form's pickers (FilePickerLauncher): on a device without a document picker, 选择文件 says so and
    // stays usable; a file picked in the system's picker (the launcher's pick) is listed, can be cleared after the
    // question, and is committed, the done dialog opening the commit (a tall screen, so that the list shows it).
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun uploadFilesShowsThePickers() {
        val activity = open(UploadFilesScreen("octo", "hello", "main"), "选择文件夹")
        org.robolectric.Shadows.shadowOf(activity.application).checkActivities(true)
        activity.tap("选择文件")
        assertEquals("这台设备没有可用的文件选择器", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        org.robolectric.Shadows.shadowOf(activity.application).checkActivities(false)
        activity.tap("选择文件")
        val file = java.io.File.createTempFile("picked", ".txt").apply { writeText("picked\n"); deleteOnExit() }
        assertEquals(null, Screen.pick(activity, file.path))
        Screen.settle(activity)
        activity.shows(file.name)
        activity.tap("清空已选")
        activity.shows("只清空本机这份清单，GitHub 上的文件不受影响。")
        activity.tap("取消", "上传并提交", "查看提交")
        activity.shows(file.name)
    }

    // Each range names the commit its lines come from: README.md's first line is the initial commit's; the
    // ranges' lines show under them.
    @Test
    fun blameShowsTheFile() {
        open(Blame("octo", "hello", "README.md", "main"), "Initial commit").shows("# hello")
    }

    @Test
    fun fileFinderListsTheRepositoryFiles() = opens(FileFinder("octo", "hello", "main"), "7 个匹配")

    // The list's head (SearchStatusItem) counts the hits of the default branch.
    @Test
    fun codeSearchShowsTheRepository() {
        val activity = open(CodeSearchScreen("octo", "hello"), "octo/hello")
        assertTrue(Screen.type(activity, "println") && Screen.enter(activity))
        activity.shows("搜索默认分支中的代码 · 1 个结果")
        activity.shows("src/Main.kt")
    }

    /** Opens octo/hello's page and taps its Issues entry, asserting that the issue list shows [text]. */
    private fun openIssues(text: String): android.app.Activity {
        val activity = open(Repo("octo", "hello"), "Hello world in Kotlin")
        activity.tap("Issues")
        activity.shows(text)
        return activity
    }

    // The issue list (from the repository page) leaves out the pull requests and searches its keyword; its row opens
    // the thread, where a comment is added (a tall screen, so that the whole thread is composed).
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun issuesListOpensTheThread() {
        val activity = openIssues("Crash when the name is empty")
        assertTrue(Screen.texts(activity).none { "Add a feature flag" in it })
        // The top bar's 更多 (HomePinLambda): 保存到首页… names the query over its summary and icons (app.ui.ScreenLambda
        // index 12); 清除筛选 (ClearIssueQueryAction) drops the keyword below.
        activity.tap("更多", "保存到首页…")
        activity.shows("octo/hello · 打开")
        Screen.back(activity)
        Screen.settle(activity)
        // The keyword (SearchQueryAction) narrows the list to #2, the only one that says it; 清除 drops it.
        assertTrue(Screen.type(activity, " languages ") && Screen.enter(activity))
        activity.tap("全部")
        activity.shows("Greet in more languages")
        assertTrue(Screen.texts(activity).none { "Crash when the name is empty" in it })
        activity.tap("更多", "清除筛选")
        activity.shows("Crash when the name is empty")
        assertTrue(Screen.type(activity, "languages") && Screen.enter(activity))
        activity.shows("Greet in more languages")
        activity.tap("清除")
        assertTrue(Screen.tap(activity, "Crash when the name is empty"))
        Screen.settle(activity)
        // The comments' bodies are drawn by TextViews: their cards show by their authors (octo is the owner).
        assertEquals(Screen.describe(activity), 1, Screen.texts(activity).count { it == "所有者" })
        assertTrue(Screen.type(activity, "Fixed on dev."))
        assertTrue(Screen.tap(activity, "发表评论"))
        Screen.settle(activity)
        assertEquals(Screen.describe(activity), 2, Screen.texts(activity).count { it == "所有者" })
    }

    // The issue list's button opens the form (the repository has no templates), which creates the issue; its page
    // then replaces the form.
    @Test
    fun newIssueOpensTheCreatedIssue() {
        val activity = openIssues("新建议题")
        assertTrue(Screen.tap(activity, "新建议题"))
        Screen.settle(activity)
        assertTrue(Screen.type(activity, "Empty greeting"))
        assertTrue(Screen.tap(activity, "提交"))
        Screen.settle(activity)
        assertTrue(Screen.describe(activity), Screen.texts(activity).containsAll(listOf("Empty greeting", "octo/hello #4")))
    }

    // The issue list pages by the server's 30 entries, the pull requests among them: a first page of 29 issues and #3
    // still offers 加载更多, whose next page holds #1 (a tall screen, so that the list's end is reached).
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun issuesListLoadsThePageAfterAPullRequest() {
        val activity = open(Repo("octo", "hello"), "Hello world in Kotlin")
        runBlocking { repeat(29) { GitHub.createIssue("octo", "hello", "Chore ${it + 1}", "") } }
        activity.tap("Issues", "加载更多")
        activity.shows("Crash when the name is empty")
    }

    // A template of the repository's chooser starts the form with its title, labels and assignees (ActionTask kind 4).
    @Test
    fun newIssueStartsFromATemplate() {
        val activity = openIssues("新建议题")
        val template = "---\nname: Bug report\ntitle: \"[bug] \"\nlabels: bug\nassignees: octo\n---\n"
        runBlocking { GitHub.putFile("octo", "hello", ".github/ISSUE_TEMPLATE/bug.md", template, "Add a template", null, null) }
        activity.tap("新建议题", "Bug report")
        assertTrue(Screen.describe(activity), Screen.texts(activity).containsAll(listOf("[bug] ", "bug", "octo")))
    }

    // The pull request list's review filters go through the issue search: #3 has only a comment review, so it is
    // not approved and still needs review (a tall screen, so that the list's end is composed). Its row tags its
    // failed build (PullRequestStatuses). #3 is no draft (ActionCallback kind 6's draft tabs).
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun pullListFiltersByReview() {
        val activity = open(Repo("octo", "hello"), "Hello world in Kotlin")
        activity.tap("PR")
        activity.shows("检查失败")
        activity.tap("已批准")
        activity.shows("暂无数据")
        activity.tap("需要评审")
        activity.shows("Add a feature flag")
        activity.tap("仅草稿")
        activity.shows("暂无数据")
        activity.tap("排除草稿")
        activity.shows("Add a feature flag")
    }

    @Test
    fun pullFilesListsTheChangedFiles() {
        // A tapped file unfolds its diff, and 全部折叠 folds it again.
        val activity = open(PullFiles("octo", "hello", 3), "src/Feature.kt")
        activity.tap("src/Feature.kt")
        activity.shows("GREET_LOUDLY")
        activity.tap("全部折叠")
        assertFalse(Screen.describe(activity), Screen.texts(activity).any { "GREET_LOUDLY" in it })
    }

    // The loaded pull request's head commit replaces the one the screen was opened with.
    @Test
    fun pullChecksShowsTheHeadCommit() = opens(PullChecks("octo", "hello", 3, "0000000000"), "87fd033")

    @Test
    fun searchFindsTheRepository() = opens(Search(0, "hello"), "octo/hello")

    @Test
    fun settingsShowsTheAccountSection() = opens(SettingsScreen, "退出当前账号")

    // The diagnostics name the token kind; 检查 checks an organisation, one row per finding.
    @Test
    fun orgDiagnosticsShowsTheTokenKind() {
        val a = open(OrgDiagnosticsScreen, "Classic PAT")
        assertTrue(Screen.type(a, "pelbevex-lab"))
        a.tap("检查")
        a.shows("组织 pelbevex-lab 可以访问")
    }

    @Test
    fun authenticatorShowsTwoStepVerification() = opens(AuthenticatorScreen, "两步验证")

    @Test
    fun gistsListsTheViewersGistsAndThoseTheyStarred() {
        val activity = open(Gists(null), "Hello in Kotlin")
        Screen.tap(activity, "已加星标")
        Screen.settle(activity)
        assertTrue(Screen.describe(activity), Screen.texts(activity).any { "Shopping list" in it })
    }

    // A tall screen, so that the comment box under the comments is composed.
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun gistDetailShowsTheCommentsAndAddsOne() {
        val activity = open(GistDetail("aa5a315d61ae9438b18d"), "评论 1")
        assertTrue(Screen.type(activity, "Looks good"))
        assertTrue(Screen.tap(activity, "发表评论"))
        Screen.settle(activity)
        assertTrue(Screen.describe(activity), Screen.texts(activity).any { "评论 2" in it })
    }

    @Test
    fun commitsListTheBranchHistory() = opens(Commits("octo", "hello", "main"), "Describe how to build")

    // A tap on a commit of the history opens it; a tap on a changed file shows its diff.
    @Test
    fun commitDetailShowsTheChangedFilesAndTheirDiff() {
        val activity = open(Commits("octo", "hello", "main"))
        activity.tap("Add the greeting program")
        activity.tap("docs/guide.md")
        activity.shows("Run it.")
    }

    @Test
    fun branchesListTheBranchesWithTheDefaultMarked() {
        val activity = open(Branches("octo", "hello"))
        activity.shows("dev")
        activity.shows("默认")
        // The filter keeps the names holding its text, whatever the case; with none left, its own empty text.
        assertTrue(Screen.type(activity, "DE"))
        Screen.settle(activity)
        assertTrue(Screen.texts(activity).none { it == "main" })
        activity.shows("dev")
        Screen.type(activity, "zz")
        Screen.settle(activity)
        activity.shows("无匹配结果")
        Screen.type(activity, "")
        activity.tap("标签")
        activity.shows("v1.0")
        // A branch made from the tag v1.0 shows on the 分支 tab, where it turns (ActionCallback kind 4); a deleted one
        // goes, on the server too (the screen opened again).
        activity.tap("更多", "从此标签新建分支", "分支名")
        assertTrue(Screen.type(activity, "feat-x"))
        activity.tap("创建")
        assertEquals("已创建分支 feat-x", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        activity.shows("feat-x")
        activity.tap("更多 [2]", "删除分支", "删除")
        activity.push(Branches("octo", "hello")).shows("feat-x")
        assertTrue(Screen.texts(activity).none { it == "dev" })
    }

    @Test
    fun insightsShowThePopularPaths() {
        val activity = open(Insights("octo", "hello"), "10 次浏览 · 4 位访客")
        // The views' total is a tile of the traffic section (the first commit's ScreenSections kind 19).
        assertTrue(Screen.describe(activity), Screen.texts(activity).any { it == "19" })
        // A popular path opens its page in the app: here the repository's.
        activity.tap("/octo/hello")
        activity.shows("Hello world in Kotlin")
        // The top contributors' 全部 opens the list they head (Screen Users), not the ranking; a row opens the person.
        Screen.back(activity)
        Screen.settle(activity)
        activity.tap("全部")
        assertTrue(Screen.describe(activity), Screen.texts(activity).none { "贡献排名" in it })
        activity.tap("mona")
        activity.shows("Writes notes")
    }

    // Each tag is the first commit's TagItemContent row; a tap opens the files at the tag.
    @Test
    fun tagsListTheTags() {
        val activity = open(Tags("octo", "hello"), "v1.0")
        activity.tap("v1.0")
        activity.shows("docs")
    }

    // The editor's save creates the release, closes, and the list under it shows it; its deletion there takes it out.
    @Test
    fun editReleaseCreatesARelease() {
        val activity = open(ReleasesScreen("octo", "hello"), "v1.0")
        activity.tap("新建 Release")
        assertTrue(Screen.type(activity, "v2.0"))
        Screen.settle(activity)
        activity.tap("保存")
        activity.shows("v2.0")
        activity.tap("更多 [1]", "编辑", "删除", "删除")
        assertTrue(Screen.describe(activity), Screen.texts(activity).none { "v2.0" in it })
    }

    // The latest release is marked; a tap shows its notes and what it offers to download, and an asset downloads.
    @Test
    fun releasesListTheReleasesAndExpandOne() {
        val activity = open(ReleasesScreen("octo", "hello"))
        activity.shows("最新")
        activity.tap("v1.0")
        activity.shows("First release.")
        activity.tap("hello.jar")
        activity.shows("文件信息")
        activity.shows("上传者")
        // Its 下载 fetches the asset from the server (2048 bytes) and saves it; its detail sheet is closed after.
        activity.tap("下载")
        val task = Screen.downloaded(activity)
        com.pelbevex.data.Downloads.selectedKey = null
        assertEquals(task.errorMessage, com.pelbevex.data.DownloadState.Complete, task.state)
        assertEquals(2048L, task.total)
        // Opened again, the sheet tells it was downloaded.
        activity.tap("hello.jar")
        activity.shows("已下载过")
    }

    // A tap on a push opens the comparison of its base with its head.
    @Test
    fun pushesListThePushesAndOpenTheirComparison() {
        val activity = open(Pushes("octo", "hello"))
        activity.tap("推送了 1 个提交到 main")
        activity.shows("领先 1 个提交，落后 0 个提交")
    }

    @Test
    fun compareListsTheChangedFiles() {
        val activity = open(Compare("octo", "hello", "main", "dev"))
        activity.tap("1 个文件")
        activity.shows("src/Feature.kt")
        // The files tab is headed once (ListContent's own head, its tabs) and goes back to the commits.
        assertEquals(1, Screen.texts(activity).count { it == "领先 1 个提交，落后 0 个提交" })
        activity.tap("1 个提交")
        activity.shows("Add a feature flag")
        // A comparison of 300 files or more is headed by GitHub's cap on its list.
        runBlocking {
            val main = GitHub.resolveSha("octo", "hello", "main")
            val files = (1..300).map { buildJsonObject { put("path", "gen/$it.txt"); put("mode", "100644"); put("content", "$it") } }
            val tree = GitHub.createTree("octo", "hello", GitHub.commitTreeSha("octo", "hello", main), files)
            GitHub.createRef("octo", "hello", "wide", GitHub.createCommit("octo", "hello", "Add 300 files", tree, listOf(main)))
        }
        activity.push(Compare("octo", "hello", "main", "wide")).tap("300 个文件")
        activity.shows("GitHub 比较接口最多返回 300 个文件，此列表可能不完整。")
    }

    @Test
    fun collaboratorsListThePeopleAndTheirPendingInvitations() {
        val activity = open(Collaborators("octo", "hello"))
        activity.shows("mona")
        activity.shows("hubot")
        activity.shows("待接受的邀请")
        activity.shows("拥有访问权限的人 (2)")
        // Each person's role: the owner's admin, mona's write.
        assertTrue(Screen.describe(activity), Screen.texts(activity).containsAll(listOf("管理", "写入")))
        // Revoking an invitation asks first, saying the invitee can't join by it any more.
        activity.tap("撤销")
        activity.shows("的邀请立即失效，需要重新发送才能协作。")
        // A collaborator's remove button (named 移除) asks, then takes the person off, on the server too.
        activity.tap("取消", "移除", "移除 [-1]")
        activity.push(Collaborators("octo", "hello")).shows("拥有访问权限的人 (1)")
        assertTrue(Screen.texts(activity).none { it == "mona" })
    }
}
