package app.ui4

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.common.runAction
import app.dispatch.launchTask
import app.dispatch.runTask
import app.sync2.setSubscription
import app.i18n.Strings
import app.nav.Api2
import app.nav.LocalBackStackEntry
import app.nav.LocalNavController
import app.state.ApiSession
import app.state.DataSource
import app.theme.LocalAppColors
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import app.ui3.RepoNavigationAction
import com.pelbevex.R
import com.pelbevex.data.GitHub
import com.pelbevex.data.Repo
import com.pelbevex.data.Session
import com.pelbevex.data.SubscriptionMode
import com.pelbevex.data.SubscriptionSettings
import com.pelbevex.nav.Loader as LoadState
import compiled.composed
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The repository page (Screen.Repo): its loads (the repository, whether the viewer starred and watches it, the
 * README, the languages, the environments and the latest release) and the top bar, over RepoScreenContent's
 * pull-to-refresh body (kind 0). The star list and subscription choices the body opens are kept here too.
 */
@Composable
fun RepoHomeScreen(owner: String, name: String) {
    val nav = LocalNavController.current
    val colors = LocalAppColors.current
    val key = "$owner/$name@${Session.generation}"
    val repo = runTask("repo $key") { force -> GitHub.repo(owner, name, force) }
    val star = runTask("star $key") { _ -> GitHub.isStarred(owner, name) }
    val subscription = runTask("subscription $key") { _ -> SubscriptionSettings.current(owner, name) }
    val readme = runTask("readme $key") { force -> GitHub.readme(owner, name, null, force) }
    val languages = runTask("languages $key") { _ -> GitHub.languages(owner, name) }
    val environments = runTask("environments $key") { _ -> GitHub.environments(owner, name) }
    val release = runTask("release $key") { force -> GitHub.latestRelease(owner, name, force) }
    val loads = listOf(repo, star, subscription, readme, languages, environments, release)
    val forking = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val cloning = remember { mutableStateOf(false) }
    val download = remember { mutableStateOf<app.ui3.DownloadInfo?>(null) }
    val starList = remember { mutableStateOf(false) }
    IssueUiUtils.ScreenScaffold(
        title = name,
        subtitle = owner,
        loading = repo.isLoading() && repo.state.value != null,
        onBack = { nav.back() },
        actions = {
            val loaded = repo.state.value
            RepoPageContent(
                loaded, forking, context, owner, name, loaded?.defaultBranch.orEmpty(), loaded?.permissions?.admin == true,
                nav, cloning, download, starList,
            ).content()
        },
    ) { padding ->
        val loaded = repo.state.value
        if (forking.value && loaded != null) ForkRepoDialog(loaded, owner, name) { forking.value = false }
        // The menu's 克隆地址… (DispatchLambda kind 12: HTTPS, the accelerated mirror, SSH and GitHub CLI, a tap copies),
        // 下载源码 zip (what it downloads, then 下载) and 加入 Star 列表… (the lists' sheet).
        if (cloning.value && loaded != null) {
            app.ui3.FormControls.showAlertDialog(Strings.tr("\u514b\u9686\u5730\u5740"), { cloning.value = false }) {
                DispatchLambda(loaded, context, colors, 12).invoke(currentComposer, 0)
            }
        }
        download.value?.let { info -> DownloadConfirmDialog(info) { download.value = null } }
        if (starList.value && loaded != null) {
            val account = remember { com.pelbevex.data.StarListAccount(Session.login.orEmpty(), Session.generation) }
            app.ui4.ProfileComposables.StarListSheet(loaded, account, { starList.value = false }, { starList.value = false }, currentComposer, 0)
        }
        RepoScreenContent(
            loads, star, subscription, repo, languages, environments, release, readme, colors, nav, owner, name,
        )(padding)
    }
}

/**
 * The fork form the page's fork button opens: ForkRepoScreen's body (the account or one of the viewer's
 * organisations, a new name, the description, default branch only) under the dialog's Fork button, which runs
 * ForkDialogSubmit in the page's scope; the new fork's page opens once it is made.
 */
@Composable
private fun ForkRepoDialog(repo: Repo, owner: String, name: String, onDismiss: () -> Unit) {
    val nav = LocalNavController.current
    val context = LocalContext.current
    val entry = LocalBackStackEntry.current
    val api = remember(entry) { Api2(entry.screen) }
    val toOrg = remember { mutableStateOf(false) }
    val orgs = launchTask("fork orgs ${Session.generation}", remember { OrganizationDirectoryLoader(true) })
    val org = remember { mutableStateOf("") }
    val newName = remember { mutableStateOf("") }
    val description = remember { mutableStateOf(repo.description.orEmpty()) }
    val defaultOnly = remember { mutableStateOf(true) }
    val busy = remember { mutableStateOf(false) }
    val forked = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<Any?>(null) }
    val invalid = newName.value.isNotBlank() && !Regex("[A-Za-z0-9._-]+").matches(newName.value.trim())
    val submit = ForkDialogSubmit(
        newName.value.trim(), repo, api, toOrg, org, description, defaultOnly, busy, forked, error, context,
        { fork -> onDismiss(); nav.navigateToRepo((fork as Repo).owner.login, fork.name) }, owner, name,
    )
    app.ui3.FormControls.showAlertDialog(
        Strings.tr("Fork \u4ed3\u5e93"), { if (!busy.value) onDismiss() }, "Fork",
        confirmEnabled = !busy.value && !invalid && !(toOrg.value && org.value.isBlank()), onConfirm = submit,
    ) {
        ForkRepoScreen(
            owner, name, LocalAppColors.current, Session.login, toOrg, orgs, org, newName, invalid, description,
            defaultOnly, repo, busy, error,
        ).invoke(androidx.compose.runtime.currentComposer, 0)
    }
}

/**
 * The body of the repository page: the header with description and topics (TopicsRow), the counts that open the
 * stargazers, forks, watchers and owner, the star and watch buttons (RepoScreenContent kind 1), the code entries
 * (files, commits, find a file, branches, code search), the languages, the latest release, and the README card.
 * [hintState] and [headerState] are the owner and the name the page was opened for.
 */
@Composable
fun RepoOverviewBody(
    starState: LoadState<Boolean>,
    subscriptionState: LoadState<SubscriptionMode>,
    loadingState: LoadState<*>,
    ownerLoginState: LoadState<*>,
    repoNameState: LoadState<*>,
    fetchState: LoadState<*>,
    detailState: LoadState<*>,
    colors: ThemeColors,
    dataSource: DataSource,
    hintState: String?,
    headerState: String?,
) {
    val owner = hintState.orEmpty()
    val name = headerState.orEmpty()
    val context = LocalContext.current
    val entry = LocalBackStackEntry.current
    val api = remember(entry) { ApiSession(entry.screen) }
    val messageState = remember { mutableStateOf<String?>(null) }
    val starMenuState = remember { mutableStateOf(false) }
    val subscriptionDialogState = remember { mutableStateOf(false) }
    val repo = loadingState.state.value as Repo?
    if (subscriptionDialogState.value) SubscriptionDialog(api, owner, name, subscriptionState) { subscriptionDialogState.value = false }
    // A scrolled column, so that every entry is composed and can be tapped; the header and the star row are
    // items of a short lazy list, as TopicsRow and RepoScreenContent kind 1 take an item scope.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        if (repo == null) {
            val failed = loadingState.error()
            if (failed != null) IssueUiUtils.ErrorMessageRow(failed, Modifier.padding(16.dp)) { loadingState.refresh(true) }
            else IssueUiUtils.LoadingIndicator(Modifier.fillMaxWidth())
            return@Column
        }
        // The star button's long press (onStarLongClick): the star lists' sheet, as the menu's 加入 Star 列表… opens it.
        if (starMenuState.value) {
            val account = remember { com.pelbevex.data.StarListAccount(Session.login.orEmpty(), Session.generation) }
            ProfileComposables.StarListSheet(repo, account, { starMenuState.value = false }, { starMenuState.value = false }, currentComposer, 0)
        }
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 1000.dp), userScrollEnabled = false) {
            @Suppress("UNCHECKED_CAST")
            item(content = TopicsRow(repo, 0) as @Composable LazyItemScope.() -> Unit)
            item {
                FlowRow(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // The first commit's stat chips (ScreenSections kind 22): stars, forks, watchers, the licence, the size, the last push.
                    app.ui.screens2.ScreenSections(repo, dataSource, rememberCoroutineScope(), context, 22).invoke(this, currentComposer, 0)
                    StatEntry(R.drawable.oc_person, repo.owner.login, RepoNavigationAction(dataSource, repo, 6))
                }
            }
            item {
                RepoScreenContent(
                    starState, subscriptionState, repo, colors, api, loadingState, context, messageState, hintState, headerState,
                    starMenuState, subscriptionDialogState,
                )(this)
            }
        }
        IssueUiUtils.SectionHeader(Strings.get("\u4ee3\u7801"))
        val ref = repo.defaultBranch
        IssueUiUtils.NavigationRow(R.drawable.oc_file_directory, Strings.get("\u6587\u4ef6"), subtitle = ref, onClick = IssueSubmitAction(dataSource, owner, name, ref, 0))
        // The history of the default branch (CommentSubmitAction kind 1: Commits at the ref its state holds);
        // IssueSubmitAction kind 2 passes its value as the commits' author.
        IssueUiUtils.NavigationRow(
            R.drawable.oc_git_commit, Strings.get("\u63d0\u4ea4"),
            onClick = CommentSubmitAction(dataSource, owner, name, remember(ref) { mutableStateOf(ref) }, 1),
        )
        IssueUiUtils.NavigationRow(R.drawable.oc_git_branch, Strings.get("\u5206\u652f"), onClick = RepoActionDispatcher(dataSource, owner, name, 11))
        IssueUiUtils.NavigationRow(R.drawable.oc_file_code, Strings.get("\u67e5\u627e\u6587\u4ef6"), onClick = IssueSubmitAction(dataSource, owner, name, ref, 3))
        IssueUiUtils.NavigationRow(R.drawable.oc_search, Strings.get("\u641c\u7d22\u4ee3\u7801"), onClick = RepoActionDispatcher(dataSource, owner, name, 9))
        IssueUiUtils.NavigationRow(R.drawable.oc_pulse, Strings.get("\u63a8\u9001\u8bb0\u5f55"), onClick = RepoNavigationAction(dataSource, repo, 0))
        val canAdmin = repo.permissions?.admin == true
        // The 协作与管理 grid (RepoContentLambda kind 1), an item of a short lazy list as it takes an item scope.
        LazyColumn(Modifier.fillMaxWidth().heightIn(max = 1000.dp), userScrollEnabled = false) {
            @Suppress("UNCHECKED_CAST")
            item(content = RepoContentLambda(repo, colors, dataSource, owner, name, canAdmin) as @Composable LazyItemScope.() -> Unit)
        }
        val langs = ownerLoginState.state.value as Map<*, *>?
        if (!langs.isNullOrEmpty()) {
            IssueUiUtils.SectionHeader(Strings.get("\u8bed\u8a00"))
            @Suppress("UNCHECKED_CAST")
            components.LanguageBar(langs as Map<String, Long>, Modifier.padding(horizontal = 16.dp))
        }
        val envs = repoNameState.state.value as List<*>?
        if (!envs.isNullOrEmpty()) {
            Text(
                Strings.format("{0} \u4e2a\u73af\u5883", envs.size),
                Modifier.padding(horizontal = 16.dp, vertical = 4.dp), color = colors.textSecondary, fontSize = 13.sp,
            )
        }
        val latest = fetchState.state.value as com.pelbevex.data.Release?
        if (latest != null) {
            IssueUiUtils.NavigationRow(
                R.drawable.oc_tag, Strings.get("\u6700\u65b0\u7248\u672c"), subtitle = latest.name ?: latest.tagName,
                onClick = RepoNavigationAction(dataSource, repo, 4),
            )
        }
        // The README card (ReadmeContent kind 2): its header with the table of contents' switch, the README drawn by
        // MarkdownViews; the headings it reports list under it while the switch is on (DownloadsListLambda kind 3).
        val tocVisible = remember { mutableStateOf(false) }
        val headingTargets = remember { mutableStateOf<Any?>(emptyList<Any?>()) }
        val markdownTheme = remember(colors) { mutableStateOf(app.components.MarkdownTheme.of(colors)) }
        val headings = headingTargets.value as List<*>
        IssueUiUtils.SectionContainer(Modifier.padding(16.dp)) {
            app.navigation.ReadmeContent(
                detailState, owner, name, ref, colors, headings, tocVisible, headingTargets, markdownTheme, 2,
            ).invoke(currentComposer, 0)
        }
        if (tocVisible.value && headings.isNotEmpty()) {
            val rows = app.ui3.DownloadsListLambda(headings, colors, { _: Any? -> tocVisible.value = false }, headings, 3)
            LazyColumn(Modifier.fillMaxWidth().heightIn(max = 600.dp).padding(horizontal = 16.dp), userScrollEnabled = false) {
                items(headings.size) { index -> rows.invoke(this, index, currentComposer, 0) }
            }
        }
        Spacer(Modifier.padding(bottom = 24.dp))
    }
}

/**
 * The watch choice the star row's subscription button opens: the modes (app.ui.ScreenLambda kind 4, over the
 * current mode read anew) under 保存, which sets the chosen one (setSubscription) and reads the page's mode again.
 */
@Composable
private fun SubscriptionDialog(api: ApiSession, owner: String, name: String, pageState: LoadState<SubscriptionMode>, onDismiss: () -> Unit) {
    val current = launchTask("subscription-dialog $owner/$name@${Session.generation}") { _ -> SubscriptionSettings.current(owner, name) }
    val selected = remember { mutableStateOf<SubscriptionMode?>(null) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val account = remember { Session.login.orEmpty() to Session.generation }
    app.ui3.FormControls.showAlertDialog(
        Strings.localize("\u8ba2\u9605\u8bbe\u7f6e"), { if (!saving.value) onDismiss() }, Strings.localize("\u4fdd\u5b58"),
        confirmEnabled = !saving.value && selected.value != null,
        onConfirm = {
            saving.value = true
            api.scope.launch {
                account.setSubscription(owner, name, selected.value!!, { pageState.refresh(true) }, onDismiss, error, saving)
            }
        },
    ) {
        app.ui.ScreenLambda(current, selected, saving, error, 4).invoke(currentComposer, 0)
    }
}

/** One count of the repository header: its icon and text, opening [onClick]. */
@Composable
private fun StatEntry(icon: Int, text: String, onClick: () -> Unit) {
    Row(Modifier.clickable(onClick = onClick).padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        IssueUiUtils.IconImage(icon, LocalAppColors.current.textSecondary, 16f)
        Spacer(Modifier.width(4.dp))
        Text(text, color = LocalAppColors.current.textSecondary, fontSize = 13.sp)
    }
}

/** The repository's name, owner, description and homepage over its topics (TopicsRow kind 1). */
@OptIn(ExperimentalLayoutApi::class)
@Composable
@JvmName("showRepoHeaderComposable")
fun showRepoHeader(repo: Repo) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            app.ui3.AvatarImage.Avatar(repo.owner.avatarUrl, 24.dp, isOrganization = repo.owner.type == "Organization")
            Spacer(Modifier.width(8.dp))
            Text(repo.fullName.ifEmpty { "${repo.owner.login}/${repo.name}" }, color = colors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
        }
        val description = repo.description
        if (!description.isNullOrBlank()) {
            Text(description, Modifier.padding(top = 6.dp), color = colors.textPrimary, fontSize = 14.sp)
        }
        val homepage = repo.homepage
        if (!homepage.isNullOrBlank()) {
            Text(homepage, Modifier.padding(top = 4.dp), color = colors.accent, fontSize = 13.sp)
        }
        if (repo.topics.isNotEmpty()) {
            FlowRow(
                Modifier.padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                @Suppress("UNCHECKED_CAST")
                (TopicsRow(repo, 1) as @Composable FlowRowScope.() -> Unit)(this)
            }
        }
    }
}

/** The header in compiled form, as TopicsRow kind 0 calls it. */
fun showRepoHeader(repo: Repo, composer: Composer, changed: Int) = composed(composer, changed) { showRepoHeader(repo) }

/**
 * Stars or unstars the repository on [api]'s scope, then reads the star state and the repository (its count)
 * again; a failure is kept in [messageState] and shown as a toast.
 */
fun toggleStar(
    api: ApiSession,
    isStarred: Boolean,
    loadingState: LoadState<*>,
    repo: Repo,
    starState: LoadState<Boolean>,
    messageState: MutableState<String?>,
    context: Context,
    hintState: String?,
    headerState: String?,
) {
    val owner = hintState ?: repo.owner.login
    val name = headerState ?: repo.name
    api.scope.launch {
        try {
            runAction(api) { GitHub.star(owner, name, !isStarred) }
            messageState.value = null
            IssueUiUtils.showToast(context, Strings.localize(if (isStarred) "\u5df2\u53d6\u6d88 Star" else "\u5df2 Star"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            messageState.value = e.message
            IssueUiUtils.showToast(context, Strings.format("Star \u5931\u8d25\uff1a{0}", e.message))
        }
        starState.refresh(true)
        loadingState.refresh(true)
    }
}

/** A long press on the star button opens the star list choice (the same as the menu's "add to a star list"). */
fun onStarLongClick(isStarred: Boolean, context: Context, starMenuState: MutableState<Boolean>) {
    starMenuState.value = true
}

/** Reads the star state again after a failed read. */
fun reloadStar(api: ApiSession, starState: LoadState<Boolean>, messageState: MutableState<String?>) {
    messageState.value = null
    if (api.isCurrent()) starState.refresh(true)
}

/** Reads the subscription again after a failed read. */
fun reloadSubscription(api: ApiSession, subscriptionState: LoadState<SubscriptionMode>) {
    if (api.isCurrent()) subscriptionState.refresh(true)
}

/**
 * The repository settings screen (Screen.RepoSettings): the repository's load, with its refresh button in the top
 * bar (HomeSectionContent kind 1) and, once loaded, RepoSettingsContent under it (kind 2).
 */
@Composable
fun RepoSettingsScreen(owner: String, name: String) {
    val nav = LocalNavController.current
    val task = launchTask("repo-settings $owner/$name@${Session.generation}") { force -> GitHub.repo(owner, name, force) }
    IssueUiUtils.ScreenScaffold(
        Strings.get("\u4ed3\u5e93\u8bbe\u7f6e"), "$owner/$name", false, HomeSectionContent(task, 1), null, null, null,
        { nav.back() }, null, HomeSectionContent(task, 2),
    )
}

/**
 * The file listing of a directory (Screen.Files) at [ref] (the default branch when null), drawn by CommitFileList:
 * the directory's latest commit (RepoContentLoader mode 1) as a commit row, the ".." row (ParentDirectoryItem) of a
 * subdirectory, then RepoContentLoader's sorted entries as FileListItem rows. The top bar
 * switches the ref through the branch list (RepoActionDispatcher 11, whose rows open the listing at a branch), and
 * offers a new file, an upload into this directory, its history (SubmitRequestAction 1, 2 and 0) and the compare form
 * (CompareForm).
 */
@Composable
fun FilesScreen(owner: String, name: String, path: String, ref: String?) {
    val nav = LocalNavController.current
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val at = ref.orEmpty()
    val loader = remember(owner, name, at, path) { RepoContentLoader(owner, name, 0, at, path) }
    val listing = runTask("files $owner/$name@$at:$path ${Session.generation}", loader)
    val latest = launchTask("files-commit $owner/$name@$at:$path ${Session.generation}", remember(owner, name, at, path) {
        val commits = RepoContentLoader(owner, name, 1, at, path);
        { force: Boolean -> commits(force) as com.pelbevex.data.Commit? }
    })
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    val comparing = remember { mutableStateOf(false) }
    IssueUiUtils.ScreenScaffold(
        title = path.substringAfterLast('/').ifEmpty { name },
        subtitle = if (at.isEmpty()) "$owner/$name" else "$owner/$name @ $at",
        loading = listing.isLoading(),
        onBack = { nav.back() },
        actions = {
            IssueUiUtils.ActionIcon(R.drawable.oc_git_branch, RepoActionDispatcher(nav, owner, name, 11), Strings.get("\u5207\u6362\u5206\u652f"))
            app.ui.components.OverflowMenu(listOf(
                app.ui3.MenuAction(Strings.get("\u65b0\u5efa\u6587\u4ef6"), false) { SubmitRequestAction(nav, owner, name, at, path, 1).invoke() },
                app.ui3.MenuAction(Strings.get("\u4e0a\u4f20\u6587\u4ef6"), false) { SubmitRequestAction(nav, owner, name, at, path, 2).invoke() },
                app.ui3.MenuAction(Strings.get("\u5386\u53f2"), false) { SubmitRequestAction(nav, owner, name, at, path, 0).invoke() },
                app.ui3.MenuAction(Strings.get("\u6bd4\u8f83\u5206\u652f\u4e0e\u63d0\u4ea4"), false) { comparing.value = true },
            ), colors.textSecondary)
        },
    ) { padding ->
        if (comparing.value) CompareForm(owner, name, at) { comparing.value = false }
        @Suppress("UNCHECKED_CAST")
        val entries = listing.state.value as List<com.pelbevex.data.Content>?
        val failed = listing.error()
        LazyColumn(Modifier.fillMaxSize().padding(padding), listState) {
            when {
                entries != null -> {
                    // Rows above the entries: the commit row once it loads, the ".." row in a subdirectory.
                    val header = if (latest.result != null) 1 else 0
                    val parent = if (path.isEmpty()) 0 else 1
                    CommitFileList(
                        latest, path.isNotEmpty(), entries, listState, nav, owner, name, header + parent + entries.size, colors, false,
                        header, path.substringBeforeLast('/', ""), at, header + parent, context,
                    )(this)
                }
                failed != null -> item { IssueUiUtils.ErrorMessageRow(failed, Modifier.padding(16.dp)) { listing.refresh(true) } }
                else -> item { IssueUiUtils.LoadingIndicator(Modifier.fillMaxWidth()) }
            }
        }
    }
}

/**
 * One file (Screen.FileView) at [ref], loaded by FileFetcher by its kind (FileKinds): a text file as numbered,
 * highlighted lines under its line count and size, Markdown as GitHub renders it, a binary file with its download
 * (the first commit's file body, ProjectPageLambda kind 0), a picture in the image viewer's body (a tap opens it full
 * screen). The top bar's menu opens its editor, blame, history and an upload into its directory (SubmitRequestAction 3, 6, 5
 * and 2).
 */
@Composable
fun FileViewScreen(owner: String, name: String, path: String, ref: String?) {
    val nav = LocalNavController.current
    val colors = LocalAppColors.current
    val at = ref.orEmpty()
    val syntax = remember(colors) {
        app.ui3.SyntaxColors(
            colors.purple.value.toLong(), colors.blue.value.toLong(), colors.textMuted.value.toLong(),
            colors.blue.value.toLong(), colors.purple.value.toLong(), colors.orange.value.toLong(),
            colors.green.value.toLong(), colors.blue.value.toLong(),
        )
    }
    val fetcher = remember(owner, name, path, at, syntax) { FileFetcher(owner, name, path, at, syntax) }
    // The first commit's file body (ProjectPageLambda kind 0) takes the code theme's state, the Markdown source
    // switch and the source's load (FileViewModel) over it.
    val codeTheme = remember(syntax) { mutableStateOf<Any?>(syntax) }
    val showSource = remember(fetcher) { mutableStateOf<Any?>(false) }
    val scope = rememberCoroutineScope()
    @Suppress("UNCHECKED_CAST")
    val source = remember(fetcher) { app.viewmodel.FileViewModel(fetcher, showSource as MutableState<Boolean>, scope) }
    val context = LocalContext.current
    val kind = FileKinds.of(path)
    val file = runTask("file $owner/$name@$at:$path ${Session.generation}") { force -> fetcher.fetchFile(kind, force) }
    val dir = path.substringBeforeLast('/', "")
    IssueUiUtils.ScreenScaffold(
        title = path.substringAfterLast('/'),
        subtitle = if (at.isEmpty()) "$owner/$name" else "$owner/$name @ $at",
        loading = file.isLoading(),
        onBack = { nav.back() },
        actions = {
            app.ui.components.OverflowMenu(listOf(
                app.ui3.MenuAction(Strings.get("\u7f16\u8f91"), false) { SubmitRequestAction(nav, owner, name, at, path, 3).invoke() },
                app.ui3.MenuAction("Blame", false) { SubmitRequestAction(nav, owner, name, path, at, 6).invoke() },
                app.ui3.MenuAction(Strings.get("\u5386\u53f2"), false) { SubmitRequestAction(nav, owner, name, at, path, 5).invoke() },
                app.ui3.MenuAction(Strings.get("\u4e0a\u4f20\u6587\u4ef6"), false) { SubmitRequestAction(nav, owner, name, at, dir, 2).invoke() },
            ), colors.textSecondary)
        },
    ) { padding ->
        val failed = file.error()
        Column(Modifier.fillMaxSize().padding(padding)) {
            when (val state = file.state.value) {
                // Text, Markdown and a binary file: the first commit's file body (the line count and size, the lines,
                // whose tap copies the line's link; GitHub's rendering; 下载到本机), downloaded at the ref or HEAD.
                is TextFileState, is GitHubFileState, BinaryFileState -> ProjectPageLambda(
                    source, "", context, owner, name, ref, path, colors, codeTheme, showSource, true, ref ?: "HEAD", false,
                    path.substringAfterLast('/'),
                ).invoke(state, currentComposer, 0)
                // An image (FileKinds "image", not fetched as text): the image viewer's body, loaded from the
                // file's contents address; a tap opens it full screen (ImageSource, VideoScreen's overlay).
                LoadingFileState -> {
                    val query = if (at.isEmpty()) "" else "?ref=" + com.pelbevex.data.Api.q(at)
                    val url = com.pelbevex.data.Api.BASE + "/repos/$owner/$name/contents/" + com.pelbevex.data.Api.encodePath(path) + query
                    val fileName = path.substringAfterLast('/')
                    app.ui3.ImageKt.image(url, fileName, owner, name) { app.ui3.ImageSource.show(url, fileName) }
                }
                null -> if (failed != null) IssueUiUtils.ErrorMessageRow(failed, Modifier.padding(16.dp)) { file.refresh(true) }
                    else IssueUiUtils.LoadingIndicator(Modifier.fillMaxWidth())
            }
        }
    }
}
