package app.ui4

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.LocalNavController
import app.nav.TaskRunner
import app.nav.rememberLoad
import app.theme.LocalAppColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui3.IssueUiUtils.showToast
import com.pelbevex.R
import com.pelbevex.data.GitHub
import com.pelbevex.data.History
import com.pelbevex.data.Invitation
import com.pelbevex.data.OrgMembership
import com.pelbevex.data.Session
import com.pelbevex.data.SearchType
import kotlinx.coroutines.launch

/**
 * The viewer's organisations (screen Orgs): app.ui.ScreenLambda index 16 over the loaded GitHub.myOrgs
 * (FetchAccountData kind 1); a row opens the organisation (ActionRunnable kind 2).
 */
@Composable
fun OrgsScreen() {
    val navigator = LocalNavController.current
    val colors = LocalAppColors.current
    val orgs = rememberLoad("orgs") { FetchAccountData(1).myOrgs(false) }
    val open = remember { mutableStateOf(false) }
    val body = remember(orgs) { app.ui.ScreenLambda(orgs, colors, open, navigator, 16) }
    IssueUiUtils.screenScaffold(Strings.translate("组织"), Session.login, orgs.isLoading()) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = 16.dp, vertical = 8.dp)) {
            val error = orgs.error()
            if (error != null) IssueUiUtils.ErrorMessageRow(error, onRetry = { orgs.reload() }) else body.invoke(currentComposer, 0)
        }
    }
}

/**
 * The viewer's pending invitations (screen Invitations): repository invitations (FetchAccountData kind 3), each
 * opening its repository (InvitationAcceptAction) and accepted or declined by InvitationActions kinds 0 and 1, and
 * organisation invitations (kind 2), joined by OrgMembershipAction. An invitation being handled is marked in the
 * screen's set of keys ("r" and its id, "o" and the organisation) and leaves the list when it loads again.
 */
@Composable
fun InvitationsScreen() {
    val navigator = LocalNavController.current
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val api = navigation.Screens.containerLocal.current
    val repos = rememberLoad("invitations:repos") { FetchAccountData(3).repoInvitations(false) }
    @Suppress("UNCHECKED_CAST")
    val orgs = rememberLoad("invitations:orgs") { FetchAccountData(2).orgInvitations(false) as List<OrgMembership> }
    val handled = remember { mutableStateOf<Set<String>>(emptySet()) }
    IssueUiUtils.screenScaffold(Strings.translate("邀请"), null, repos.isLoading() || orgs.isLoading()) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            val repoList = repos.result
            val orgList = orgs.result
            when {
                repos.error() != null -> item { IssueUiUtils.ErrorMessageRow(repos.error()!!, onRetry = { repos.reload() }) }
                repoList == null || orgList == null -> item { IssueUiUtils.LoadingIndicator() }
                repoList.isEmpty() && orgList.isEmpty() -> item { IssueUiUtils.EmptyStateView(Strings.translate("没有待处理的邀请"), R.drawable.oc_mail) }
                else -> {
                    if (repoList.isNotEmpty()) item { IssueUiUtils.SectionHeader(Strings.format("仓库邀请 ({0})", repoList.size)) }
                    items(repoList) { invitation ->
                        InvitationItem(invitation, "r${invitation.id}" in handled.value, colors,
                            InvitationAcceptAction(navigator, invitation, 0),
                            InvitationActions(invitation, api, handled, context, repos, 0),
                            InvitationActions(invitation, api, handled, context, repos, 1))
                    }
                    if (orgList.isNotEmpty()) item { IssueUiUtils.SectionHeader(Strings.format("组织邀请 ({0})", orgList.size)) }
                    items(orgList) { membership ->
                        val org = membership.organization
                        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                            app.ui3.AvatarImage.Avatar(org.avatarUrl, 32.dp, isOrganization = true)
                            Spacer(Modifier.width(10.dp))
                            Text(org.login, Modifier.weight(1f), color = colors.textPrimary, fontSize = 15.sp)
                            IssueUiUtils.ActionButton(Strings.translate("加入"), primary = true, enabled = "o${org.login}" !in handled.value,
                                onClick = OrgMembershipAction(membership, api, handled, context, orgs, 0))
                        }
                    }
                }
            }
        }
    }
}

/** One repository invitation: the repository and who invited, with accept and decline. */
@Composable
internal fun InvitationItem(invitation: Invitation, busy: Boolean, colors: app.theme.ThemeColors, open: () -> Any?, accept: () -> Any?, decline: () -> Any?) {
    Column(Modifier.fillMaxWidth().clickable { open() }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(invitation.repository.fullName, color = colors.textPrimary, fontSize = 15.sp)
        Text(
            Strings.format("{0} 邀请你协作 · {1}", invitation.inviter?.login.orEmpty(), invitation.permissions),
            color = colors.textSecondary, fontSize = 12.sp,
        )
        Row(Modifier.padding(top = 6.dp)) {
            IssueUiUtils.ActionButton(Strings.translate("接受"), primary = true, enabled = !busy, onClick = accept)
            Spacer(Modifier.width(8.dp))
            IssueUiUtils.ActionButton(Strings.translate("拒绝"), destructive = true, enabled = !busy, onClick = decline)
        }
    }
}

/**
 * The repositories recently opened with this account (screen RecentRepositories; History, kept on the device):
 * the first commit's ScreenSections index 8 (a search over them, the note, the empty states) with its rows
 * (app.ui2.ActionLambda kind 29: ListItemContent kind 1), each opening the repository (MultiTask kind 8) and
 * removable (DataLoaderLambda kind 3); the bar clears them
 * all (ClearHistoryContent kind 0).
 */
@Composable
fun RecentRepositoriesScreen() {
    val navigator = LocalNavController.current
    val history = History.data().repositories
    val query = remember { mutableStateOf("") }
    val matches = history.filter { query.value.isBlank() || it.fullName.contains(query.value.trim(), ignoreCase = true) }
    IssueUiUtils.screenScaffold(Strings.translate("最近浏览"), null, actions = { ClearHistoryContent(history, 0)(this) }) { padding ->
        app.ui.screens2.ScreenSections(query, history, ArrayList(matches), navigator, 8).invoke(padding, currentComposer, 0)
    }
}

/**
 * The searches made with this account (screen SearchHistory; History, kept on the device): the body of
 * ScreenSections index 9, a choice of search type over the entries (ProfileComposables.searchHistoryList), each
 * running its search again (app.nav2.SearchHistoryHandler kind 1); the bar clears them all (ClearHistoryContent
 * kind 1).
 */
@Composable
fun SearchHistoryScreen() {
    val navigator = LocalNavController.current
    val history = History.data().searches
    val type = remember { mutableStateOf(-1) }
    val filtered = history.filter { type.value < 0 || it.type == type.value }
    IssueUiUtils.screenScaffold(Strings.translate("搜索历史"), null, actions = { ClearHistoryContent(history, 1)(this) }) { padding ->
        app.ui.screens2.ScreenSections(type, history, filtered, navigator, 9).invoke(padding, currentComposer, 0)
    }
}

/**
 * The form that creates a repository (screen CreateRepo): owner (the viewer or one of their organisations),
 * name, description, private and a first commit with a README, sent by GitHub.createRepo; the created
 * repository then opens in place of the form.
 */
@Composable
fun CreateRepoScreen() {
    val navigator = LocalNavController.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val orgs = rememberLoad("create-repo:orgs") { GitHub.myOrgs(false) }
    val owner = remember { mutableStateOf(0) }
    val name = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val private = remember { mutableStateOf(false) }
    val readme = remember { mutableStateOf(true) }
    val busy = remember { mutableStateOf(false) }
    val owners = listOf(Session.login.orEmpty()) + orgs.result.orEmpty().map { it.login }
    IssueUiUtils.screenScaffold(Strings.translate("新建仓库"), null, busy.value) { padding ->
        Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            FormControls.FilterTabs(owners, owner.value.coerceAtMost(owners.lastIndex), enabled = !busy.value) { owner.value = it }
            FormControls.showTextField(name.value, { name.value = it }, label = Strings.translate("仓库名称"), modifier = Modifier.padding(top = 12.dp))
            FormControls.showTextField(description.value, { description.value = it }, label = Strings.translate("描述（可选）"), modifier = Modifier.padding(top = 12.dp))
            FormControls.showSwitchRow(Strings.translate("私有仓库"), null, private.value, !busy.value) { private.value = it }
            FormControls.showSwitchRow(Strings.translate("添加 README"), null, readme.value, !busy.value) { readme.value = it }
            IssueUiUtils.ActionButton(Strings.translate("创建仓库"), Modifier.padding(top = 16.dp), primary = true, enabled = name.value.isNotBlank() && !busy.value) {
                busy.value = true
                scope.launch {
                    try {
                        val org = owners.getOrNull(owner.value).takeIf { owner.value > 0 }
                        val repo = GitHub.createRepo(name.value.trim(), description.value.trim(), private.value, readme.value, org)
                        navigator.pop()
                        navigator.navigate(app.nav.Repo(repo.owner.login, repo.name))
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        showToast(context, app.dispatch.errorMessage(e))
                    } finally {
                        busy.value = false
                    }
                }
            }
        }
    }
}

/**
 * The viewer's issues or pull requests across repositories (screen MyIssues): the involvement, state, filter and
 * sort header of app.ui.screens.ComposeLambda2 kind 27 over [preset] (else what the viewer created), and the
 * search's hits as the search page's rows (IssueResultRow), a tap opening the thread.
 */
@Composable
fun MyIssuesScreen(pulls: Boolean, preset: com.pelbevex.data.IssueQuery?) {
    val navigator = LocalNavController.current
    val query = remember(pulls, preset) {
        mutableStateOf<Any?>(preset ?: com.pelbevex.data.IssueQuery(pulls = pulls, involves = com.pelbevex.data.Involvement.Created))
    }
    val current = query.value as com.pelbevex.data.IssueQuery
    val header = remember(current) { app.ui.screens.ComposeLambda2(27, current, query) }
    val hits = rememberLoad("my-issues:" + current.key()) { GitHub.searchIssues(current.searchQuery(), 1, current.sort.field, current.sort.order).items }
    IssueUiUtils.screenScaffold(if (current.pulls) "Pull Requests" else "Issues", current.summary(), hits.isLoading()) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            item { header.invoke(androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp, vertical = 8.dp), currentComposer, 0) }
            val list = hits.result
            when {
                hits.error() != null -> item { IssueUiUtils.ErrorMessageRow(hits.error()!!, onRetry = { hits.reload() }) }
                list == null -> item { IssueUiUtils.LoadingIndicator() }
                list.isEmpty() -> item { IssueUiUtils.EmptyStateView(Strings.translate("暂无数据"), R.drawable.oc_issue_opened) }
                else -> items(list) { issue -> app.ui3.IssueResultRow(issue, current.pulls, navigator) }
            }
        }
    }
}

/**
 * The gist editor (screen GistEditor): the first commit's form, GistEditorScreen type 1, over the load of the
 * draft files: one blank file for a new gist ([id] null), else that gist's files (gistDraftFiles), its description
 * and visibility going into the editor's state (SearchFilterState, kept for the screen) before its first show.
 */
@Composable
fun GistEditorPage(id: String?) {
    val navigator = LocalNavController.current
    val context = LocalContext.current
    val api = app.nav.retain("gist-editor:api") { app.nav.Api2(app.nav.GistEditor(id)) }
    val editor = app.nav.retain("gist-editor:state") { ListItemMapper(9)(null) as SearchFilterState }
    val saving = app.nav.retain("gist-editor:saving") { mutableStateOf<Any?>(false) }
    val error = app.nav.retain("gist-editor:error") { mutableStateOf<Any?>(null) }
    val confirmDelete = app.nav.retain("gist-editor:confirm") { mutableStateOf<Any?>(false) }
    val files = rememberLoad("gist-editor:files") {
        if (id == null) {
            listOf(com.pelbevex.data.GistDraftFile())
        } else {
            val gist = GitHub.gist(id, true)
            if (editor.ready.value != true) {
                editor.title = gist.description
                editor.description.value = gist.description.orEmpty()
                editor.enabled.value = gist.public
            }
            com.pelbevex.data.gistDraftFiles(gist.files)
        }
    }
    IssueUiUtils.screenScaffold(Strings.translate(if (id == null) "新建 Gist" else "编辑 Gist"), id, saving.value == true) { padding ->
        IssueUiUtils.taskContent(
            files, Modifier.padding(padding),
            GistEditorScreen(editor, id, LocalAppColors.current, api, context, navigator, saving, error, confirmDelete),
            currentComposer, 0,
        )
    }
}

/**
 * The stars of [login] (screen StarLists): the starred repositories (GitHub.starred), and for the viewer the
 * star lists kept on the device (StarLists.store, LocalStarListsStore), drawn by the first commit's StarListContent2
 * (variant 0: a new list, each list's repositories searchable and removable through RepositoryListContent); GitHub's own
 * lists drawn by the first commit's StarListScreen (UserLists: the lists searched and sorted, a new list; an open list's
 * repositories, paged and searched, through StarListLazyColumnBuilder, the owner's remove button saving through
 * StarListSyncAction); a starred repository's lists picked: the device's in a dialog (LocalStarListsStore), GitHub's in
 * the first-commit sheet (StarListSheet: AddToListSheet, saved through StarListUpdater). [local] opens on the device's
 * lists, [initialListId] on that GitHub list. The sync between the two kinds of lists stays pending.
 */
@Composable
fun StarListsScreen(login: String, initialListId: String?, local: Boolean) {
    val navigator = LocalNavController.current
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val scope = rememberCoroutineScope()
    val store = remember { com.pelbevex.data.StarLists.store(context) }
    val own = login.equals(Session.login, ignoreCase = true)
    val account = remember(login) { com.pelbevex.data.StarListAccount(Session.login.orEmpty(), Session.generation) }
    val lists = remember(login) { mutableStateOf<List<com.pelbevex.data.LocalStarList>?>(null) }
    val listsError = remember(login) { mutableStateOf<String?>(null) }
    val busy = remember(login) { mutableStateOf(false) }
    // The device's lists of the account are read off the main thread (StarListSync, started for the own account).
    LaunchedEffect(account) { StarListSyncCoroutine(own, scope, store, account, lists, listsError, null).invoke(this, kotlin.coroutines.Continuation<Any?>(coroutineContext) {}) }
    val tab = remember { mutableStateOf(if (local && own) 2 else if (initialListId != null) 1 else 0) }
    val open = remember { mutableStateOf(initialListId) }
    // The device's lists (StarListContent2): the open one, its search, the list being edited, the list dialog's flag and
    // the empty list's 添加仓库 (it goes to the starred repositories, whose 列表 picks a repository's lists).
    val localOpen = remember { mutableStateOf<Any?>(if (local) initialListId else null) }
    val localFilter = remember { mutableStateOf<Any?>("") }
    val localEditing = remember { mutableStateOf<Any?>(null) }
    val localDialog = remember { mutableStateOf<Any?>(false) }
    val addingRepo = remember { mutableStateOf<Any?>(false) }
    // GitHub's open list's 添加仓库 (its owner's + or the empty list's button): the first-commit star picker
    // (StarListContent) over the viewer's starred repositories, loaded a page at a time (LoadMoreStarsAction).
    val pickStars = remember(login) { mutableStateOf<List<com.pelbevex.data.Repo>>(emptyList()) }
    val pickPages = remember(login) { androidx.compose.runtime.mutableIntStateOf(0) }
    val pickEnded = remember(login) { mutableStateOf(false) }
    val pickLoading = remember(login) { mutableStateOf(false) }
    val pickError = remember(login) { mutableStateOf<String?>(null) }
    val pickQuery = remember(login) { mutableStateOf("") }
    val picked = remember(login) { mutableStateOf(emptySet<Long>()) }
    LaunchedEffect(addingRepo.value) {
        if (addingRepo.value != true) return@LaunchedEffect
        if (tab.value != 1) { addingRepo.value = false; tab.value = 0 }
        else { picked.value = emptySet(); if (pickPages.intValue == 0) LoadMoreStarsAction(false, scope, pickLoading, pickEnded, pickError, account, pickPages, pickStars)() }
    }
    androidx.activity.compose.BackHandler(tab.value == 2 && localOpen.value != null) { localOpen.value = null }
    val creating = remember { mutableStateOf<String?>(null) }
    val picking = remember { mutableStateOf<com.pelbevex.data.Repo?>(null) }
    val listing = remember { mutableStateOf<com.pelbevex.data.Repo?>(null) }
    val starred = rememberLoad("stars:$login") { GitHub.starred(login, 1) }
    // GitHub's lists (StarListScreen): the lists, their refresh, a failed load's or write's message, the list dialog's
    // target and flag, the open list's "GitHub 顺序" switch.
    val remoteLists = remember(login) { mutableStateOf<List<com.pelbevex.data.GitHubStarList>?>(null) }
    val refreshing = remember(login) { mutableStateOf(false) }
    // The lists' change count last loaded (-1: none yet).
    val revision = remember(login) { androidx.compose.runtime.mutableLongStateOf(-1L) }
    val listStatus = remember(login) { mutableStateOf<Any?>(null) }
    val remoteError = remember(login) { mutableStateOf<String?>(null) }
    val editingList = remember(login) { mutableStateOf<Any?>(null) }
    val listDialog = remember(login) { mutableStateOf<Any?>(false) }
    val githubOrder = remember(login) { mutableStateOf(true) }
    val deletingList = remember(login) { mutableStateOf<com.pelbevex.data.GitHubStarList?>(null) }
    val listChanges = com.pelbevex.data.UserLists.changes.collectAsState()
    val target = remember(login) { mutableStateOf(listChanges.value) }
    androidx.activity.compose.BackHandler(tab.value == 1 && open.value != null) { open.value = null }
    val paging = remember(open.value) { PagingState(scope, null) }
    // The open list's pages: the first commit's paging reset (StarListActionTask, StuckNotificationsPager), once the
    // lists are loaded.
    val openList = remoteLists.value?.find { it.id == open.value }
    LaunchedEffect(paging, openList?.id) { app.starlist.StarListActionTask(openList, paging, account, listStatus, 2).run(this) }
    // They load again after each write to GitHub's lists (UserLists.changes: a new list, a repository's lists saved),
    // with the open list's page: the first commit's StarListSyncJob, once no load runs, unless [revision] has the count.
    LaunchedEffect(account, listChanges.value) {
        target.value = listChanges.value
        @Suppress("UNCHECKED_CAST")
        StarListSyncJob(openList, paging, busy, refreshing, revision, target, scope, account, login, remoteLists as MutableState<Any?>,
            remoteError as MutableState<Any?>, listStatus).invoke(this)
    }
    fun change(block: () -> List<com.pelbevex.data.LocalStarList>) {
        try { lists.value = block() } catch (e: Exception) { showToast(context, e.message.orEmpty()) }
    }
    val tabs = listOf("Star", Strings.translate("GitHub 列表")) + if (own) listOf(Strings.translate("本机列表")) else emptyList()
    // GitHub's lists' top bar: the first-commit actions (StarListPageContent: 刷新; an open list's owner adds
    // repositories, 编辑列表, 删除列表).
    val actions: (@Composable androidx.compose.foundation.layout.RowScope.() -> Unit)? = if (tab.value != 1) null else {
        { StarListPageContent(openList, own, refreshing.value, scope, login, remoteError, addingRepo, busy, paging, refreshing, account, remoteLists, listStatus,
            editingList, listDialog, deletingList).invoke(this, currentComposer, 0) }
    }
    IssueUiUtils.screenScaffold("Star", login, starred.isLoading(), actions) { padding ->
        // The device's lists: the first-commit body (StarListContent2), its GitHub switch going to GitHub's lists.
        // GitHub's lists: the first-commit body (StarListScreen), its 本机 switch going to the device's lists.
        if (tab.value == 1) Column(Modifier.padding(padding).fillMaxSize()) {
            FormControls.FilterTabs(tabs, tab.value, Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { tab.value = it; localOpen.value = null }
            @Suppress("UNCHECKED_CAST")
            StarListScreen(openList, if (own) ({ tab.value = 2 }) else null, refreshing.value, paging, scope, login, listStatus, own, open,
                paging.items.value as List<com.pelbevex.data.UserListRepository>, openList?.count ?: 0, busy, remoteError, remoteLists, refreshing, account,
                editingList, listDialog, githubOrder, paging.page.intValue > 0, revision, addingRepo,
            ).invoke(androidx.compose.foundation.layout.PaddingValues(0.dp), currentComposer, 0)
        } else if (tab.value == 2) Column(Modifier.padding(padding).fillMaxSize()) {
            FormControls.FilterTabs(tabs, tab.value, Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { tab.value = it; localOpen.value = null }
            @Suppress("UNCHECKED_CAST")
            StarListContent2(true, { tab.value = 1 }, localOpen, busy as androidx.compose.runtime.MutableState<Any?>, lists.value?.find { it.id == localOpen.value }, scope, store,
                localFilter, navigator, listsError as androidx.compose.runtime.MutableState<Any?>, lists as androidx.compose.runtime.MutableState<Any?>, account, localEditing, localDialog, addingRepo,
            ).invoke(androidx.compose.foundation.layout.PaddingValues(0.dp), currentComposer, 0)
        } else LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            item {
                FormControls.FilterTabs(tabs, tab.value, Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { tab.value = it; localOpen.value = null }
            }
            if (tab.value == 0) {
                val repos = starred.result
                when {
                    starred.error() != null -> item { IssueUiUtils.ErrorMessageRow(starred.error()!!, onRetry = { starred.reload() }) }
                    repos == null -> item { IssueUiUtils.LoadingIndicator() }
                    repos.isEmpty() -> item { IssueUiUtils.EmptyStateView(Strings.translate("还没有 Star 的仓库"), R.drawable.oc_star) }
                    else -> items(repos) { repo ->
                        Row(Modifier.fillMaxWidth().clickable { navigator.navigate(app.nav.Repo(repo.owner.login, repo.name)) }.padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            Column(Modifier.weight(1f)) {
                                Text(repo.fullName, color = colors.textPrimary, fontSize = 15.sp)
                                repo.description?.let { Text(it, color = colors.textSecondary, fontSize = 12.sp, maxLines = 2) }
                            }
                            if (own) IssueUiUtils.ActionButton(Strings.translate("列表")) { picking.value = repo }
                            if (own) IssueUiUtils.ActionButton("GitHub") { listing.value = repo }
                        }
                    }
                }
            }
        }
    }
    val edited = editingList.value as com.pelbevex.data.GitHubStarList?
    val name = creating.value ?: if (localDialog.value == true) "" else if (listDialog.value == true) edited?.name.orEmpty() else null
    if (name != null) {
        FormControls.showAlertDialog(Strings.translate(if (edited != null && tab.value == 1) "编辑列表" else "新建列表"), { creating.value = null; localDialog.value = false; listDialog.value = false },
            Strings.translate(if (edited != null && tab.value == 1) "保存" else "创建"), confirmEnabled = name.isNotBlank(),
            onConfirm = {
                creating.value = null
                localDialog.value = false
                listDialog.value = false
                if (tab.value == 1) scope.launch {
                    try { saveStarList(account, edited, name, edited?.description.orEmpty(), edited?.isPrivate ?: false) } catch (e: Exception) { showToast(context, app.dispatch.errorMessage(e)) }
                } else change { store.create(account, name, ""); store.read(account) }
            }) {
            FormControls.showTextField(name, { creating.value = it }, label = Strings.translate("列表名称"))
        }
    }
    // The picked repositories join the list through the first commit's RepoListAction (StarListBatch.run), which
    // closes the picker once they are in.
    if (addingRepo.value == true && tab.value == 1 && openList != null) {
        val existing = paging.items.value.map { (it as com.pelbevex.data.UserListRepository).repo.id }.toSet()
        val shown = ArrayList(pickStars.value.filter { com.pelbevex.data.starMatches(it, pickQuery.value) })
        FormControls.showAlertDialog(Strings.translate("添加仓库"), { addingRepo.value = false }, Strings.translate("添加"), confirmEnabled = picked.value.isNotEmpty() && !busy.value,
            onConfirm = {
                RepoListAction(addingRepo, account, openList, refreshing.value, scope, busy, remoteError, paging, revision, login, remoteLists, listStatus)
                    .invoke(pickStars.value.filter { it.id in picked.value })
            }) {
            StarListContent((com.pelbevex.data.UserListsClient.MAX_ITEMS - openList.count).coerceAtLeast(0), remoteError.value, shown, existing, busy.value, scope, account,
                pickQuery, pickStars, pickError, picked, pickLoading, pickEnded, pickPages).invoke(currentComposer, 0)
        }
    }
    // 删除列表 deletes the open list through the first commit's StarListSaveAction (StarListBatch.run), which closes it once it is gone.
    deletingList.value?.let { list ->
        FormControls.showAlertDialog(Strings.translate("删除列表"), { deletingList.value = null }, Strings.translate("删除"), destructive = true,
            onConfirm = {
                deletingList.value = null
                StarListSaveAction(open, listStatus, account, list, refreshing.value, scope, busy, remoteError, list, paging, revision, login, remoteLists).invoke()
            }) {
            Text(Strings.format("删除 GitHub 列表 {0}？其中仓库的 Star 不会取消。", list.name), color = colors.textSecondary)
        }
    }
    // GitHub's lists of a starred repository: the first-commit sheet (AddToListSheet, saved through StarListUpdater).
    listing.value?.let { repo -> ProfileComposables.StarListSheet(repo, account, { listing.value = null }, { listing.value = null }, currentComposer, 0) }
    val repo = picking.value
    if (repo != null) {
        val listed = com.pelbevex.data.ListedRepository.from(repo)
        val before = remember(repo) { lists.value.orEmpty().filter { l -> l.repositories.any { it.fullName.equals(repo.fullName, ignoreCase = true) } }.map { it.id }.toSet() }
        val chosen = remember(repo) { mutableStateOf(before) }
        FormControls.showAlertDialog(repo.fullName, { picking.value = null }, Strings.translate("保存"),
            onConfirm = {
                change { store.setRepositoryLists(account, listed, before, chosen.value) }
                picking.value = null
            }) {
            Column {
                if (lists.value.isNullOrEmpty()) Text(Strings.translate("还没有列表"), color = colors.textSecondary)
                lists.value.orEmpty().forEach { list ->
                    FormControls.showCheckmark(list.name, null, list.id in chosen.value, true,
                        { on: Boolean -> chosen.value = if (on) chosen.value + list.id else chosen.value - list.id }, currentComposer, 0, 0)
                }
            }
        }
    }
}
