package app.ui4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import com.pelbevex.data.ContributionDateValidation
import com.pelbevex.data.ContributionDates
import com.pelbevex.data.ContributionRange
import com.pelbevex.data.ContributionSnapshot
import com.pelbevex.data.ContributionStats
import com.pelbevex.data.ContributorListState
import com.pelbevex.data.ContributorPager
import com.pelbevex.data.normalizeContributorQuery
import com.pelbevex.data.summary
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch.launchTask
import app.dispatch.runTask
import app.dispatch.runPagedSearch
import app.i18n.Strings
import app.nav.EditRelease
import app.nav.Api2
import app.nav.LocalBackStackEntry
import app.nav.LocalNavController
import app.nav.NavigationController
import app.theme.ThemeColors
import app.nav.PagedSource
import app.nav.PagerPage
import app.nav.ReleaseSelection
import app.theme.LocalAppColors
import app.ui.components.ConfirmDialog
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.Branch
import com.pelbevex.data.Commit
import com.pelbevex.data.Compare
import com.pelbevex.data.DraftValue
import com.pelbevex.data.Event
import com.pelbevex.data.GitHub
import com.pelbevex.data.Invitation
import com.pelbevex.data.Release
import com.pelbevex.data.ReleaseEdit
import com.pelbevex.data.Repo
import com.pelbevex.data.RepoWrite
import com.pelbevex.data.Tag
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/*
 * The repository's branch, tag, release (list and editor), compare, push, contributor, collaborator and insight
 * screens: the first commit holds their rows (RowContentLambda
 * kinds 0 and 1, ActivityItemRenderer, ListContent), their loads (RepoListLoader, Compare.load) and their actions;
 * these bodies hold them together with the dialogs the rows open.
 */

/*
 * The row actions under the names RowContentLambda gives them, as the plain actions its rows and menus take: the
 * first commit's merged action classes BranchActionCallback (open the branch's files, head commit or history),
 * BranchNameAction (show or copy its name), BranchNameSetter (hand it to a dialog), CreateBranchAction (compare with
 * or pull into the default branch) and MultiAction (a release's browser link, delete dialog and expansion).
 */
internal fun BranchNavAction(navigator: app.nav.NavigationController, owner: String, repo: String, branch: Branch, kind: Int): () -> Unit =
    BranchActionCallback(navigator, owner, repo, branch, kind).let { { it.invoke() } }

internal fun BranchContextAction(context: android.content.Context, branch: Branch, kind: Int): () -> Unit =
    BranchNameAction(context, branch, kind).let { { it.invoke() } }

internal fun BranchDialogAction(branch: Branch, state: MutableState<Any?>, kind: Int): () -> Unit =
    BranchNameSetter(branch, state, kind).let { { it.invoke() } }

internal fun BranchRepoAction(navigator: app.nav.NavigationController, owner: String, repoName: String, repo: Repo, branch: Branch): () -> Unit =
    CreateBranchAction(navigator, owner, repoName, repo, branch).let { { it.invoke() } }

internal fun BranchRepoAction(navigator: app.nav.NavigationController, owner: String, repoName: String, branch: Branch, repo: Repo): () -> Unit =
    CreateBranchAction(navigator, owner, repoName, branch, repo).let { { it.invoke() } }

internal fun ReleaseMenuAction(kind: Int, target: Any?, value: Any?): () -> Unit =
    MultiAction(kind, target, value).let { { it.invoke() } }

/** The id of the latest release (the one the release rows mark), null while it loads or when there is none. */
val ReleaseSelection.selectedId: State<Long?>
    get() = object : State<Long?> {
        override val value: Long? get() = result?.id
    }

/** The repository, for the default branch and the viewer's permission that the rows read. */
@Composable
private fun repoOf(owner: String, name: String) =
    launchTask("repo:$owner/$name", remember(owner, name) { { force: Boolean -> GitHub.repo(owner, name, force) } })

/** The pages of [kind] of RepoListLoader for [owner]/[name] ([size] items a page); a refresh reads them fresh. */
@Composable
@Suppress("UNCHECKED_CAST")
private fun <T> repoList(kind: Int, owner: String, name: String, size: Int): PagedSource<T> {
    val loader = remember(kind, owner, name) { RepoListLoader(kind, owner, name) }
    return runPagedSearch("repo-list:$kind:$owner/$name", size, { page -> PagerPage(loader.load(page, true) as List<T>) }) { page ->
        PagerPage(loader.load(page, false) as List<T>)
    }
}

/**
 * The branches and tags of [owner]/[name] (screen Branches), drawn by DiscussionScreenLambda variant 2: its 分支 and
 * 标签 tabs over a name filter, each branch a row (RowContentLambda kind 0) whose menu opens its files, history,
 * comparison or a pull request, and, for those who may push, creates a branch from it or deletes it; each tag a
 * TagItemContent row. The body waits for the repository (its default branch and the viewer's permission).
 */
@Composable
fun BranchesScreen(owner: String, name: String) {
    val navigator = LocalNavController.current
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val repo: Repo? = repoOf(owner, name).result
    val source = repoList<Branch>(0, owner, name, 100)
    val tags = repoList<Tag>(1, owner, name, 100)
    val tab = remember { mutableIntStateOf(0) }
    val filter = remember { mutableStateOf("") }
    val newBranch = remember { mutableStateOf<Any?>(null) }
    val delete = remember { mutableStateOf<Any?>(null) }
    val canWrite = repo?.permissions?.push == true
    val body = if (repo == null) null else remember(repo, context, navigator, owner, name, colors, canWrite) {
        DiscussionScreenLambda(tab, filter, source, tags, repo, context, navigator, owner, name, colors, canWrite, newBranch, delete)
    }
    IssueUiUtils.screenScaffold(Strings.translate("分支"), "$owner/$name") { padding ->
        if (body != null) body.invoke(padding, currentComposer, 0) else IssueUiUtils.LoadingIndicator(Modifier.padding(padding).fillMaxSize())
    }
    NewBranchDialog(owner, name, newBranch, source, tab)
    val scope = rememberCoroutineScope()
    val branch = delete.value as Branch?
    if (branch != null) {
        ConfirmDialog(Strings.translate("删除分支"), { delete.value = null }, Strings.translate("删除"), {
            delete.value = null
            scope.launch {
                runAndToast(context, Strings.format("已删除分支 {0}", branch.name)) {
                    GitHub.deleteBranch(owner, name, branch.name)
                    source.items.remove(branch)
                }
            }
        }) { Text(Strings.format("确定删除分支 {0}？", branch.name), fontSize = 14.sp) }
    }
}

/**
 * The dialog that creates a branch from the branch or tag [from] holds (a name; none, no dialog), at its commit;
 * the name must be a valid branch name (RepoWrite.validBranch). Once made, [source] loads again and the first
 * commit's ActionCallback kind 4 says so, turning [tab] to the branches.
 */
@Composable
internal fun NewBranchDialog(owner: String, name: String, from: MutableState<Any?>, source: PagedSource<*>?, tab: MutableIntState = mutableIntStateOf(0)) {
    val scope = rememberCoroutineScope()
    val base = from.value as String? ?: return
    val context = LocalContext.current
    val branch = remember(base) { mutableStateOf("") }
    val valid = RepoWrite.validBranch(branch.value.trim())
    ConfirmDialog(Strings.translate("新建分支"), { from.value = null }, Strings.translate("创建"), valid, onAction = {
        val newName = branch.value.trim()
        from.value = null
        scope.launch {
            runAndToast(context, null) {
                GitHub.createBranch(owner, name, newName, GitHub.resolveSha(owner, name, base))
                source?.refresh()
                ActionCallback(context, from, tab, 4)(newName)
            }
        }
    }) {
        Column {
            Text(Strings.format("从 {0} 新建分支", base), fontSize = 14.sp)
            FormControls.showTextField(branch.value, { branch.value = it }, Strings.translate("分支名"), isError = branch.value.isNotEmpty() && !valid)
        }
    }
}

/** Runs [block], then shows [done] (if any); a failure shows its message instead. */
private suspend fun runAndToast(context: android.content.Context, done: String?, block: suspend () -> Unit) {
    try {
        block()
        done?.let { IssueUiUtils.showToast(context, it) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        IssueUiUtils.showToast(context, e.message ?: Strings.translate("操作失败"))
    }
}

/**
 * The releases of [owner]/[name] (screen Releases), drawn by ReleaseDialogContent kind 1: each a release card
 * (RowContentLambda kind 1) that a tap expands to its notes, assets and source archives, the latest one marked; those
 * who may push create (also from the empty list), edit and delete releases.
 */
@Composable
fun ReleasesScreen(owner: String, name: String) {
    val navigator = LocalNavController.current
    val context = LocalContext.current
    val repo: Repo? = repoOf(owner, name).result
    val latest: ReleaseSelection =
        launchTask("latest-release:$owner/$name", remember(owner, name) { { force: Boolean -> GitHub.latestRelease(owner, name, force) } })
    val source = repoList<Release>(3, owner, name, 30)
    // A release saved or deleted in the editor (RepoWrite.changed) loads the list and the latest one again.
    val changes = com.pelbevex.data.RepoChanges.version(owner, name)
    LaunchedEffect(changes) { if (changes > 0) { source.refresh(); latest.refresh(true) } }
    val expanded = remember(owner, name) { mutableStateMapOf<Long, Boolean>() }
    val delete = remember { mutableStateOf<Any?>(null) }
    val canWrite = repo?.permissions?.push == true
    val body = remember(context, owner, name, latest, navigator, source, canWrite) {
        ReleaseDialogContent(context, delete, owner, name, latest, navigator, source, expanded, canWrite)
    }
    IssueUiUtils.screenScaffold(
        Strings.translate("发布版本"), "$owner/$name",
        actions = if (canWrite) {
            { IssueUiUtils.TextButton(Strings.translate("新建 Release")) { navigator.navigate(EditRelease(owner, name)) } }
        } else null,
    ) { padding -> body(padding) }
    val scope = rememberCoroutineScope()
    val release = delete.value as Release?
    if (release != null) {
        ConfirmDialog(Strings.translate("删除 Release"), { delete.value = null }, Strings.translate("删除"), {
            delete.value = null
            scope.launch {
                runAndToast(context, Strings.format("已删除 {0}", release.tagName)) {
                    GitHub.deleteRelease(owner, name, release.id)
                    source.items.remove(release)
                    latest.refresh(true)
                }
            }
        }) { Text(Strings.format("确定删除 {0}？标签会保留。", release.name?.takeIf { it.isNotBlank() } ?: release.tagName), fontSize = 14.sp) }
    }
}

/**
 * [head] of [owner]/[name] compared with [base] (screen Compare): how the head stands to the base, with a tab for
 * the comparison's commits (a page at a time, loadComparisonCommits; rows of ActivityItemRenderer kind 2) and one
 * for its changed files (ListContent), each of which a tap expands to its patch.
 */
@Composable
fun CompareScreen(owner: String, name: String, base: String, head: String) {
    val navigator = LocalNavController.current
    val colors = LocalAppColors.current
    val baseRef = remember(base) { mutableStateOf(base) }
    val headRef = remember(head) { mutableStateOf(head) }
    val task = launchTask(
        "compare:$owner/$name:$base...$head",
        remember(owner, name, base, head) { { force: Boolean -> Compare.load(owner, name, base, head, 1, force) } },
    )
    val selected = remember { mutableIntStateOf(0) }
    val expanded = remember { mutableStateMapOf<String, Boolean>() }
    val listState = rememberLazyListState()
    val comparison = task.result
    IssueUiUtils.screenScaffold(Strings.translate("比较"), "$base...$head", task.isLoading()) { padding ->
        val error = task.error
        when {
            comparison == null && error != null ->
                IssueUiUtils.ErrorStateView(error, Modifier.padding(padding).fillMaxSize(), onRetry = { task.refresh(true) })
            comparison == null -> IssueUiUtils.LoadingIndicator(Modifier.padding(padding).fillMaxSize())
            selected.intValue == 0 -> {
                val commits = runPagedSearch<Commit>(
                    "compare-commits:$owner/$name:$base...$head", 30,
                    { page -> PagerPage(loadComparisonCommits(comparison, owner, name, baseRef, headRef, page, true)) },
                ) { page -> PagerPage(loadComparisonCommits(comparison, owner, name, baseRef, headRef, page, false)) }
                val rows = remember(owner, name) { ActivityItemRenderer(owner, name, 2) }
                IssueUiUtils.PagedListContent(
                    commits, Modifier.padding(padding), emptyText = Strings.translate("没有提交"),
                    header = { list: LazyListScope -> list.accountListItem(comparison, comparison.files, selected) },
                    itemContent = rows,
                )
            }
            else -> LazyColumn(Modifier.padding(padding).fillMaxSize(), listState) {
                ListContent(comparison.files, listState, expanded, colors, comparison, selected, navigator, owner, name, headRef)(this)
            }
        }
    }
}

/**
 * The compare form (the files menu's 比较分支与提交): the base and head fields of BranchPickerComposable kind 0, the
 * base starting at [base]; 比较 opens their comparison (screen Compare).
 */
@Composable
fun CompareForm(owner: String, name: String, base: String, onDismiss: () -> Unit) {
    val navigator = LocalNavController.current
    val baseRef = remember { mutableStateOf(base) }
    val headRef = remember { mutableStateOf("") }
    val fields = remember { BranchPickerComposable(baseRef, headRef, 0) }
    FormControls.showAlertDialog(
        Strings.translate("比较分支与提交"), onDismiss, Strings.translate("比较"),
        confirmEnabled = baseRef.value.isNotBlank() && headRef.value.isNotBlank(),
        onConfirm = {
            onDismiss()
            navigator.navigate(app.nav.Compare(owner, name, baseRef.value.trim(), headRef.value.trim()))
        },
    ) { fields.invoke(currentComposer, 0) }
}

/**
 * The pushes to [owner]/[name] (screen Pushes): its events (RepoListLoader kind 2) in RepoContentLambda kind 0's list,
 * each push a summary card (ActivityItemRenderer kind 3); its header pair shows only under a flag that this screen
 * never sets.
 */
@Composable
fun PushesScreen(owner: String, name: String) {
    val source = repoList<Event>(2, owner, name, 30)
    val body = remember(source, owner, name) { RepoContentLambda(source, false, "", "", owner, name) }
    IssueUiUtils.screenScaffold(Strings.translate("推送记录"), "$owner/$name") { padding ->
        body.invoke(padding, currentComposer, 0)
    }
}

/**
 * The tags of [owner]/[name] (screen Tags; RepoListLoader kind 1), each a TagItemContent row as the Branches screen's
 * 标签 tab (DiscussionScreenLambda variant 2) builds it: a tap opens the files at the tag (TagEntryAction), and its
 * menu browses them, creates a branch from the tag (for those who may push) or copies its name.
 */
@Composable
fun TagsScreen(owner: String, name: String) {
    val navigator = LocalNavController.current
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val canWrite = repoOf(owner, name).result?.permissions?.push == true
    val source = repoList<Tag>(1, owner, name, 100)
    val newBranch = remember { mutableStateOf<Any?>(null) }
    val row = remember(navigator, owner, name, colors, canWrite, context) {
        TagItemContent(navigator, owner, name, colors, canWrite, context, newBranch)
    }
    IssueUiUtils.screenScaffold(Strings.translate("标签"), "$owner/$name") { padding ->
        IssueUiUtils.PagedScreen(
            source, Modifier.padding(padding), null, Strings.translate("没有标签"), R.drawable.oc_tag, null, null, false, false,
        ) { item -> row.invoke(this, item as Tag, currentComposer, 0) }
    }
    NewBranchDialog(owner, name, newBranch, null)
}

/** The permissions an invitation can give, as the invite form (app.ui.ScreenLambda index 20) lists them. */
private val invitePermissions = listOf("pull", "triage", "push", "maintain", "admin")

/**
 * The people with access to [owner]/[name] (screen Collaborators): the pending invitations (InvitationRow, each
 * revocable) and the collaborators, each but the owner removable; an invitation is sent from the invite form
 * (app.ui.ScreenLambda index 20) and a removal confirmed with its notice (index 22). After each change both lists
 * load again (CollaboratorsReload).
 */
@Composable
fun CollaboratorsScreen(owner: String, name: String) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val navigator = LocalNavController.current
    val people = app.dispatch.runTask(
        "collaborators:$owner/$name", remember(owner, name) { { force: Boolean -> GitHub.collaborators(owner, name, force) } },
    )
    val invites = app.dispatch.runTask(
        "invitations:$owner/$name", remember(owner, name) { { force: Boolean -> GitHub.pendingInvites(owner, name, force) } },
    )
    val reload = remember(people, invites) { screens.CollaboratorsReload(people, invites) }
    val scope = rememberCoroutineScope()
    val inviting = remember { mutableStateOf(false) }
    val removing = remember { mutableStateOf<Any?>(null) }
    val revoking = remember { mutableStateOf<Invitation?>(null) }
    val userName = remember { mutableStateOf<Any?>("") }
    val permission = remember { mutableStateOf<Any?>(2) }
    IssueUiUtils.screenScaffold(
        Strings.translate("协作者"), "$owner/$name", people.isLoading(),
        actions = { IssueUiUtils.TextButton(Strings.translate("邀请")) { inviting.value = true } },
    ) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            val list = people.result.value
            val error = people.error()
            when {
                list != null -> AccessListContent(invites, list, colors, revoking, navigator, owner, removing)(this)
                error != null -> item { IssueUiUtils.ErrorMessageRow(error, onRetry = { reload() }) }
                else -> item { IssueUiUtils.LoadingIndicator() }
            }
        }
    }
    if (inviting.value) {
        val login = (userName.value as String).trim()
        val form = remember { app.ui.ScreenLambda(userName, colors, invitePermissions, permission, 20) }
        ConfirmDialog(Strings.translate("邀请协作者"), { inviting.value = false }, Strings.translate("邀请"), login.isNotEmpty(), onAction = {
            inviting.value = false
            val chosen = invitePermissions[(permission.value as Number).toInt()]
            scope.launch {
                runAndToast(context, Strings.format("已邀请 {0}", login)) {
                    GitHub.inviteCollaborator(owner, name, login, chosen)
                    userName.value = ""
                    reload()
                }
            }
        }) { form.invoke(currentComposer, 0) }
    }
    val login = (removing.value as com.pelbevex.data.User?)?.login
    if (login != null) {
        val notice = remember(login) { app.ui.ScreenLambda(login, owner, name, colors, 22) }
        ConfirmDialog(Strings.translate("移除协作者"), { removing.value = null }, Strings.translate("移除"), destructive = true, onAction = {
            removing.value = null
            scope.launch {
                runAndToast(context, Strings.format("已移除 {0}", login)) {
                    GitHub.removeCollaborator(owner, name, login)
                    reload()
                }
            }
        }) { notice.invoke(currentComposer, 0) }
    }
    val invitation = revoking.value
    if (invitation != null) {
        ConfirmDialog(Strings.translate("撤销邀请"), { revoking.value = null }, Strings.translate("撤销"), destructive = true, onAction = {
            revoking.value = null
            scope.launch {
                runAndToast(context, Strings.translate("已撤销邀请")) {
                    GitHub.cancelInvite(owner, name, invitation.id)
                    reload()
                }
            }
        }) { app.ui3.TextComposable2(invitation.invitee?.login ?: "", colors, 9).invoke(currentComposer, 0) }
    }
}

/**
 * The release editor (screen EditRelease): a new release of [owner]/[name] when [releaseId] is null, else that
 * release. It loads with WidgetActionRunner.runRelease (the repository, the release, the latest release and the tags);
 * its tag, target branch (ReleaseBranchState kind 0), title, notes (filled by StarListActionLambda kind 1 on request),
 * draft, pre-release and latest (kind 1) fields are saved by SaveReleaseAction, which closes the editor; an existing
 * release can also be deleted (app.ui.ScreenLambda index 18 confirms it).
 */
@Composable
fun EditReleaseScreen(owner: String, name: String, releaseId: Long?) {
    val task = launchTask(
        "edit-release:$owner/$name:$releaseId",
        remember(owner, name, releaseId) { { force: Boolean -> app.navigation.WidgetActionRunner().runRelease(owner, name, releaseId, force) } },
    )
    val loaded = task.result
    IssueUiUtils.screenScaffold(
        Strings.translate(if (releaseId == null) "新建 Release" else "编辑 Release"), "$owner/$name", task.isLoading(),
    ) { padding ->
        val error = task.error
        when {
            loaded != null -> ReleaseForm(owner, name, loaded, Modifier.padding(padding))
            error != null -> IssueUiUtils.ErrorStateView(error, Modifier.padding(padding).fillMaxSize(), onRetry = { task.refresh(true) })
            else -> IssueUiUtils.LoadingIndicator(Modifier.padding(padding).fillMaxSize())
        }
    }
}

@Composable
@Suppress("UNCHECKED_CAST")
private fun ReleaseForm(owner: String, name: String, state: RepoReleaseState, modifier: Modifier) {
    val navigator = LocalNavController.current
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    val release = state.release
    val drafts = app.ui3.rememberDraft("release:$owner/$name:${release?.id}")
    val tag = remember { mutableStateOf(release?.tagName.orEmpty()) }
    val target = remember { ReleaseBranchState(release, state, 0).invoke() as MutableState<String> }
    val latest = remember { ReleaseBranchState(release, state, 1).invoke() as MutableState<Boolean> }
    val title = remember { mutableStateOf(release?.name ?: drafts.initial.title) }
    val notes = remember { mutableStateOf(TextFieldValue(release?.body ?: drafts.initial.body)) }
    val draft = remember { mutableStateOf(release?.draft ?: false) }
    val prerelease = remember { mutableStateOf(release?.prerelease ?: false) }
    val previousTag = remember { mutableStateOf<String?>(null) }
    val generating = remember { mutableStateOf(false) }
    val saving = remember { mutableStateOf(false) }
    val saveError = remember { mutableStateOf<String?>(null) }
    val entry = LocalBackStackEntry.current
    val api = remember(entry) { Api2(entry.screen) }
    val deleting = remember { mutableStateOf(false) }
    val deleteError = remember { mutableStateOf<String?>(null) }
    val tagName = tag.value.trim()
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        FormControls.showTextField(tag.value, { tag.value = it }, Strings.translate("标签"), enabled = release == null)
        if (release == null && state.tags.isNotEmpty()) {
            Text(
                Strings.format("已有标签：{0}", state.tags.take(10).joinToString("、")),
                color = colors.textSecondary, fontSize = 12.sp,
            )
        }
        FormControls.showTextField(target.value, { target.value = it }, Strings.translate("目标分支"), enabled = release == null)
        FormControls.showTextField(title.value, { title.value = it }, Strings.translate("标题"))
        FormControls.showTextField(
            notes.value.text, { notes.value = TextFieldValue(it) }, Strings.translate("发布说明"), singleLine = false, minLines = 5,
        )
        IssueUiUtils.TextButton(Strings.translate(if (generating.value) "正在生成…" else "生成发布说明")) {
            // The first commit's generation (StarListActionLambda kind 1): a failure ends it with its message in the form.
            if (tagName.isNotEmpty() && !generating.value) {
                StarListActionLambda(api, generating, saveError, owner, name, tagName, false, previousTag, notes, title).invoke()
            }
        }
        FormControls.showSwitchRow(Strings.translate("草稿"), checked = draft.value) { draft.value = it }
        FormControls.showSwitchRow(Strings.translate("预发布"), checked = prerelease.value) { prerelease.value = it }
        FormControls.showSwitchRow(Strings.translate("设为最新版本"), checked = latest.value) { latest.value = it }
        Spacer(Modifier.height(12.dp))
        saveError.value?.let { Text(it, color = colors.error, fontSize = 13.sp) }
        IssueUiUtils.ActionButton(Strings.translate(if (saving.value) "正在保存…" else "保存"), primary = true, onClick = {
            // A tag that already stands keeps its commit: the target goes only with a tag still to be made.
            if (tagName.isNotEmpty() && !saving.value) {
                ReleaseSaveAction(
                    tagName, tagName in state.tags, api, saving, saveError, target, title, notes, draft, prerelease, latest, release,
                    owner, name, drafts, context, navigator,
                ).invoke()
            }
        })
        if (release != null) {
            IssueUiUtils.ActionButton(Strings.translate("删除"), destructive = true, onClick = { deleting.value = true })
        }
    }
    if (release != null && deleting.value) {
        val notice = remember { app.ui.ScreenLambda(release.name?.takeIf { it.isNotBlank() } ?: release.tagName, colors, release, deleteError, 18) }
        ConfirmDialog(Strings.translate("删除 Release"), { deleting.value = false }, Strings.translate("删除"), destructive = true, onAction = {
            scope.launch {
                try {
                    GitHub.deleteRelease(owner, name, release.id)
                    RepoWrite.changed(owner, name)
                    deleting.value = false
                    IssueUiUtils.showToast(context, Strings.format("已删除 {0}", release.tagName))
                    navigator.back()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    deleteError.value = e.message ?: Strings.translate("删除失败")
                }
            }
        }) { notice.invoke(currentComposer, 0) }
    }
}

/**
 * The contributors of [owner]/[name] (screen Contributors): the first commit's body (ContributionScreen kind 1:
 * error, loading, pull-to-refresh over ContributorListContent) over ContributionStats' snapshot, its summary in
 * the chosen range, the custom dates (DateRangeProvider: the last 30 days), the search and the contributor pages that ContributorPager loads on.
 */
@Composable
fun ContributorsScreen(owner: String, name: String) {
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    val runner = launchTask("contributors:$owner/$name", remember(owner, name) { { _: Boolean -> ContributionStats.load(owner, name) as Any? } })
    val loaded = runner.result as ContributionSnapshot?
    val rangeIndex = remember { mutableIntStateOf(0) }
    // The custom dates start as the 30 days up to today (UTC).
    val today = remember { java.time.LocalDate.now(java.time.ZoneOffset.UTC) }
    val start = remember { DateRangeProvider(today, 0).invoke() as MutableState<Any?> }
    val end = remember { DateRangeProvider(today, 1).invoke() as MutableState<Any?> }
    val search = remember { mutableStateOf<Any?>("") }
    val lookup = remember { mutableStateOf<Any?>("") }
    val pager = remember(loaded) {
        ContributorPager(scope, ContributorListState(nextPage = loaded?.nextPage), { page -> ContributionStats.contributorPage(owner, name, page) })
    }
    val pages = remember(pager) { mutableStateOf<Any?>(pager.state.value) }
    LaunchedEffect(pager) { pager.state.collect { pages.value = it } }
    val query = normalizeContributorQuery(search.value as String)
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(pager, query) { (ApplySearchQuery(pager, loaded?.hasNext == true, query, null) as suspend CoroutineScope.() -> Unit)(this) }
    val range = ContributionRange.entries[rangeIndex.intValue]
    val validation = if (range == ContributionRange.Custom) customDates(start.value as String, end.value as String) else ContributionDateValidation()
    val snapshot = loaded?.let { it.copy(records = it.records + (pages.value as ContributorListState).records) }
    val summary = remember(snapshot, range, validation) { snapshot?.summary(range, validation.dates) }
    val body = ContributionScreen(
        snapshot, runner, summary, colors, rememberLazyListState(), range, rangeIndex, start, validation, end,
        loaded != null && runner.error != null, loaded, search, lookup, owner, name, query, pages, pager,
    )
    IssueUiUtils.screenScaffold(Strings.translate("贡献者"), "$owner/$name") { padding -> body(padding, currentComposer, 0) }
}

/** The custom range's dates typed as YYYY-MM-DD, or the error that keeps them from counting. */
private fun customDates(start: String, end: String): ContributionDateValidation {
    val from = runCatching { java.time.LocalDate.parse(start.trim()) }.getOrNull()
    val to = runCatching { java.time.LocalDate.parse(end.trim()) }.getOrNull()
    return when {
        from == null || to == null -> ContributionDateValidation(error = Strings.translate("请输入开始与结束日期（YYYY-MM-DD）"))
        from.isAfter(to) -> ContributionDateValidation(error = Strings.translate("开始日期不能晚于结束日期"))
        else -> ContributionDateValidation(ContributionDates(from, to))
    }
}

/**
 * The insights of [owner]/[name] (screen Insights), drawn by the first commit's ProfileScreenContent: the last two
 * weeks' views and clones (their charts), the referring sites, the popular paths (each opening its page), the
 * weekly commit activity, the languages and the top contributors.
 */
@Composable
fun InsightsScreen(owner: String, name: String) {
    val navigator = LocalNavController.current
    val colors = LocalAppColors.current
    @Composable
    fun <T> load(part: String, block: suspend (String, String, Boolean) -> T) =
        runTask("insights-$part:$owner/$name", remember(owner, name) { { force: Boolean -> block(owner, name, force) } })
    val views = load("views") { o, n, f -> GitHub.views(o, n, f) }
    val clones = load("clones") { o, n, f -> GitHub.clones(o, n, f) }
    val paths = load("paths") { o, n, f -> GitHub.popularPaths(o, n, f) }
    val referrers = load("referrers") { o, n, f -> GitHub.referrers(o, n, f) }
    val activity = load("activity") { o, n, f -> GitHub.commitActivity(o, n, f) }
    val languages = load("languages") { o, n, _ -> GitHub.languages(o, n) }
    val people = load("contributors") { o, n, f -> GitHub.contributors(o, n, 1, f).take(10) }
    IssueUiUtils.screenScaffold(Strings.translate("洞察"), "$owner/$name", views.isLoading()) { padding ->
        Box(Modifier.padding(padding).fillMaxSize()) {
            ProfileScreenContent(views, clones, referrers, paths, activity, languages, people, colors, navigator, owner, name)
        }
    }
}

/**
 * The list of the people with access to a repository ([CollaboratorsScreen]): the pending invitations, each revocable
 * ([InvitationRow] kind 1 sets [invitationState]), then the collaborators, each but the owner removable (ScreenSections
 * kind 21 sets [memberState]).
 */
private class AccessListContent constructor(private val task: com.pelbevex.nav.Loader<List<Invitation>>,

    private val members: List<com.pelbevex.data.User>,

    private val theme: ThemeColors,

    private val invitationState: MutableState<*>,

    private val navigator: NavigationController,

    private val owner: String,

    private val memberState: MutableState<*>,
) : (LazyListScope) -> Unit {

        override fun invoke(p1: LazyListScope) = p1.run {
            // A null task result counts as no invitations, so the invitations header and rows are
            // left out entirely.
            val invitations = task.result.value.orEmpty()
            if (invitations.isNotEmpty()) {
                item(content = SearchScreens.invitationsHeader)
                IssueUiUtils.listItems(this, invitations, null) { InvitationRow(theme, invitationState, 1) }
            }

            // The members header is always emitted, even with zero members, and shows the count,
            // e.g. "(0)".
            item { ClearHistoryContent(members, 2)(this) }
            IssueUiUtils.listItems(this, members, null) { app.ui.screens2.ScreenSections(
                navigator,
                owner,
                theme,
                memberState,
                21,
            ) }
    }
}
