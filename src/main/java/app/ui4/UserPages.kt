package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.nav.Api2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dispatch.rememberPagedSource
import app.dispatch.runTask
import app.i18n.Strings
import app.nav.LocalNavController
import app.nav.NavigationController
import app.nav.RepoKind
import app.nav.UserKind
import app.theme.LocalAppColors
import app.ui3.AvatarImage
import app.ui3.FilterOptions
import app.ui3.IssueUiUtils
import app.ui3.UserNavigationAction
import com.pelbevex.R
import com.pelbevex.data.GitHub
import com.pelbevex.data.PinnedRepo
import com.pelbevex.data.Repo
import com.pelbevex.data.Session
import com.pelbevex.data.User
import kotlinx.coroutines.launch
import screens.ProfileSummary

/*
 * The pages of a user and of the lists a user's page opens: the profile (Screen.Profile), its people (Screen.Users)
 * and its repositories (Screen.Repos). Their screen composables are not in the tree; these draw them from the
 * first-commit pieces that name them: the profile's top-bar actions (ScreenContent mode 1), its follow toggle
 * (SocialActionLambda kind 2), its pinned load (RemoteFetchCoroutine kind 3), the user actions (UserNavigationAction,
 * UserReposAction), the member load (fetchMembers) and the repository filters (FilterOptions variant 1,
 * RepoFilterAction).
 */

/** The back arrow of a pushed page. */
private fun NavigationController.backAction(): () -> Any? = { pop() }

/** The user's [value] under a [label], tapping it runs [onClick] (the counts of a profile). */
@Composable
private fun CountCell(value: Int, label: String, modifier: Modifier, onClick: () -> Any?) {
    val colors = LocalAppColors.current
    Column(modifier.clickable { onClick() }.padding(vertical = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(IssueUiUtils.compactCount(value), color = colors.textPrimary, fontSize = 17.sp)
        Text(label, color = colors.textSecondary, fontSize = 12.sp)
    }
}

/** The head of a user's or an organisation's page: avatar, name, login, bio and the detail lines that are set. */
@Composable
internal fun UserHeader(user: User, details: List<String?>) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AvatarImage.Avatar(user.avatarUrl, 64.dp, isOrganization = user.type == "Organization")
            Spacer(Modifier.width(14.dp))
            Column {
                val name = user.name
                if (!name.isNullOrBlank()) Text(name, color = colors.textPrimary, fontSize = 20.sp)
                Text(user.login, color = colors.textSecondary, fontSize = 15.sp)
            }
        }
        val bio = user.bio
        if (!bio.isNullOrBlank()) Text(bio, Modifier.padding(top = 10.dp), color = colors.textPrimary, fontSize = 14.sp)
        for (line in details) {
            if (!line.isNullOrBlank()) Text(line, Modifier.padding(top = 4.dp), color = colors.textSecondary, fontSize = 13.sp)
        }
    }
}

/**
 * A user's page (Screen.Profile): the head, the follow button for another user, the counts that open the followers,
 * the following and the repositories, the contributions (screens.ProfileSummary), the pinned repositories, and the
 * rows to the user's activity, achievements, gists and organisations' pages. [asTab] draws it as the Me tab's own
 * page (no back arrow, the settings button). Its body is the first commit's UserPanelContent (error, loading and
 * pull-to-refresh over StarListContent2's list of NotificationListContent2's items).
 */
@Composable
fun UserProfilePage(login: String, asTab: Boolean) {
    val nav = LocalNavController.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val own = login.equals(Session.login, ignoreCase = true)
    val load: suspend (Boolean) -> User = remember(login) { { force -> GitHub.user(login, force) } }
    val userTask = app.dispatch.launchTask("user:$login", load)
    val pinnedTask = runTask("pinned:$login", remember(login) { RemoteFetchCoroutine(3, login) })
    val contributions = remember(login) { ProfileState(scope, login) }
    val orgs = runTask("orgs:$login", remember(login, own) { { force: Boolean -> AccountListLoader(login, own, force) } })
    // The follow state (null until known), the follow request running, and the followers shown.
    val following = remember(login) { mutableStateOf<Any?>(null) }
    val followBusy = remember(login) { mutableStateOf<Any?>(false) }
    val followers = remember(login) { mutableIntStateOf(-1) }
    val details = remember(login) { mutableStateOf<Any?>(null) }
    val api = navigation.Screens.containerLocal.current
    val colors = LocalAppColors.current
    if (!own) {
        androidx.compose.runtime.LaunchedEffect(login) { following.value = runCatching { GitHub.isFollowing(login) }.getOrNull() }
    }
    val user = userTask.state.value
    IssueUiUtils.ScreenScaffold(
        title = login,
        subtitle = user?.name,
        loading = userTask.isLoading(),
        actions = { ScreenContent(asTab, nav, own, context, user?.htmlUrl?.takeIf { it.isNotBlank() } ?: "https://github.com/$login").invoke(this) },
        onBack = if (asTab) null else nav.backAction(),
    ) { padding ->
        // The first commit's body: the error, the loading and the pull-to-refresh over the page's list.
        @Suppress("UNCHECKED_CAST")
        UserPanelContent(
            user, userTask, contributions, pinnedTask as com.pelbevex.nav.ListLoader, orgs as com.pelbevex.nav.ListLoader,
            rememberLazyListState(), own, following, followBusy, followers, api, context, login, nav, colors, details,
        )(padding)
        // The menu's 组织 on another user's page (OrganizationsAction kind 3) shows [details]: the organisations in
        // app.ui.ScreenLambda index 16 (暂无公开组织), whose row closes it and opens the organisation.
        if (details.value == true) {
            val list = app.nav.rememberLoad<Any?>("orgs list:$login") { AccountListLoader(login, own, false) }
            app.ui3.FormControls.showAlertDialog(Strings.localized("组织"), { details.value = false }) {
                app.ui.ScreenLambda(list, colors, details, nav, 16).invoke(currentComposer, 0)
            }
        }
    }
}

/*
 * The items of a user's page that NotificationListContent2 (the first commit's builder of the page's list) names.
 */

/**
 * The page's head: the user, for another user the follow button ([following]: null until known; [busy] while the
 * request runs, through SocialActionLambda kind 2 in the screen's [api] scope), and the counts that open the
 * followers, the following and the repositories ([followers]: the followers shown, -1 until the user has loaded).
 */
@Composable
internal fun ProfileHeader(
    user: User, isSelf: Boolean, following: MutableState<Any?>, busy: MutableState<Any?>, followers: MutableIntState,
    api: Api2, context: Context, login: String,
) {
    val nav = LocalNavController.current
    UserHeader(user, listOf(user.company, user.location, user.blog, user.email))
    val isFollowing = following.value as Boolean?
    if (!isSelf && isFollowing != null) {
        val label = Strings.localized(if (isFollowing) "取消关注" else "关注")
        IssueUiUtils.ActionButton(label, Modifier.padding(horizontal = 16.dp).fillMaxWidth(), primary = !isFollowing, enabled = busy.value != true) {
            busy.value = true
            api.scope.launch {
                runCatching { SocialActionLambda(login, !isFollowing, 2).invoke() }
                    .onSuccess {
                        following.value = !isFollowing
                        followers.intValue = (if (followers.intValue < 0) user.followers else followers.intValue) + if (isFollowing) -1 else 1
                    }
                    .onFailure { IssueUiUtils.showToast(context, it.message ?: Strings.localized("操作失败")) }
                busy.value = false
            }
        }
    }
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp)) {
        val shown = if (followers.intValue < 0) user.followers else followers.intValue
        CountCell(shown, Strings.localized("关注者"), Modifier.weight(1f), UserNavigationAction(nav, user, 1))
        CountCell(user.following, Strings.localized("正在关注"), Modifier.weight(1f), UserNavigationAction(nav, user, 2))
        CountCell(user.publicRepos, Strings.localized("仓库"), Modifier.weight(1f), UserReposAction(isSelf, nav, login))
    }
}

/** The user's organisations (AccountListLoader), the list the menu (ProfileDetails) counts; a row opens its page. */
@Composable
internal fun FeaturedSection(organizations: List<Any?>, nav: NavigationController) {
    IssueUiUtils.SectionHeader(Strings.localized("组织"))
    for (org in organizations) {
        org as com.pelbevex.data.Org
        AvatarImage.MenuItem(R.drawable.oc_organization, org.login) { nav.pushScreen(app.nav.OrgScreen(org.login)) }
    }
}

/** The links to the user's repositories and gists (UserReposAction: the own ones, or [login]'s). */
@Composable
internal fun ProfileLinks(login: String, isSelf: Boolean) {
    val nav = LocalNavController.current
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        IssueUiUtils.TextButton(Strings.localized("仓库")) { UserReposAction(isSelf, nav, login).invoke() }
        IssueUiUtils.TextButton("Gists") { UserReposAction(nav, isSelf, login).invoke() }
    }
}

/** The row to the user's achievements, then the contributions' heading, whose 动态 opens the public events (ContributionSectionContent kind 2). */
@Composable
internal fun ProfileActions(nav: NavigationController, login: String) {
    AvatarImage.MenuItem(R.drawable.oc_verified, Strings.localized("成就")) { nav.pushScreen(app.nav.Achievements(login)) }
    ContributionSectionContent(nav, login, 2).invoke(Unit, currentComposer, 0)
}

/** The contributions (screens.ProfileSummary) over the page's contributions state. */
@Composable
internal fun PanelRow(contributions: ProfileState) {
    IssueUiUtils.SectionContainer(Modifier.padding(horizontal = 16.dp)) { ProfileSummary(contributions, true) }
}

/** The heading of the user's pinned repositories. */
@Composable
internal fun EntriesHeader() = IssueUiUtils.SectionHeader(Strings.localized("置顶"))

/** A pinned repository (RemoteFetchCoroutine kind 3); a tap opens the repository. */
@Composable
internal fun EntryRow(entry: Any?) {
    val nav = LocalNavController.current
    val repo = entry as PinnedRepo
    AvatarImage.MenuItem(R.drawable.oc_repo, repo.owner.login + "/" + repo.name) { nav.navigateTo(app.nav.Repo(repo.owner.login, repo.name)) }
}

@Composable
internal fun SectionDivider() = IssueUiUtils.SeparatorLine(Modifier.padding(vertical = 8.dp))

/** The page's menu: the first commit's ProjectDetailContent kind 3 (仓库, Star, Star 列表, 项目, 组织, Gists, 动态; on the own page 待处理邀请, 设置). */
@Composable
internal fun ProfileDetails(
    colors: app.theme.ThemeColors, user: User, isSelf: Boolean, nav: NavigationController, login: String, organizations: List<Any?>,
    state: MutableState<Any?>,
) {
    app.ui3.ProjectDetailContent(colors, user, isSelf, nav, login, organizations, state).invoke(currentComposer, 0)
}

/** The own page's entries (the Me tab's: my issues, recent repositories, ... and the accounts). */
@Composable
internal fun OwnerTools(colors: app.theme.ThemeColors, user: User) = MeEntries(LocalNavController.current)

@Composable
internal fun BottomSpacer() = Spacer(Modifier.height(32.dp))

/** The title of a user list of [kind]. */
private fun usersTitle(kind: UserKind): String = Strings.localized(
    when (kind) {
        UserKind.Followers -> "关注者"
        UserKind.Following -> "正在关注"
        UserKind.Stargazers -> "Star"
        UserKind.Watchers -> "关注"
        UserKind.Contributors -> "贡献者"
        UserKind.Members -> "成员"
    },
)

/**
 * A list of people (Screen.Users): the followers or following of user [a], the stargazers, watchers or contributors
 * of repository [a]/[b], or the members of organisation [a], page by page (fetchMembers); a row opens the person's
 * page (UserNavigationAction kind 0).
 */
@Composable
fun UserListPage(kind: UserKind, a: String, b: String) {
    val nav = LocalNavController.current
    val source = rememberPagedSource("users:$kind:$a/$b", load = { page, _ -> fetchMembers(a, b, kind, page, false) })
    IssueUiUtils.ScreenScaffold(
        title = usersTitle(kind),
        subtitle = if (b.isEmpty()) a else "$a/$b",
        onBack = nav.backAction(),
    ) { padding ->
        Column(Modifier.padding(padding)) {
            PagedListContent(
                source, rememberLazyListState(), Strings.localized("没有用户"), R.drawable.oc_person, itemKey = { it.login },
            ) { user -> AvatarImage.UserRow(user, UserNavigationAction(nav, user, 0)) }
        }
    }
}

/**
 * A list of repositories (Screen.Repos): the repositories of user [login], the ones it starred, or the forks of
 * [login]/[name]. The visibility and fork filters (FilterOptions variant 1) and a search field narrow the pages
 * loaded so far (RepoFilterAction); a row opens the repository.
 */
@Composable
fun RepoListPage(kind: RepoKind, login: String, name: String) {
    val nav = LocalNavController.current
    val source = rememberPagedSource("repos:$kind:$login/$name", load = { page, _ ->
        when (kind) {
            RepoKind.User -> GitHub.userRepos(login, "all", page)
            RepoKind.Starred -> GitHub.starred(login, page)
            RepoKind.Forks -> GitHub.forks(login, name, page)
        }
    })
    val hideForks = rememberSaveable { mutableStateOf(false) }
    val visibility = rememberSaveable { mutableIntStateOf(0) }
    val query = rememberSaveable { mutableStateOf("") }
    val filter = remember { RepoFilterAction(hideForks, visibility, query) }
    val title = when (kind) {
        RepoKind.User -> Strings.localized("仓库")
        RepoKind.Starred -> "Star"
        RepoKind.Forks -> "Fork"
    }
    IssueUiUtils.ScreenScaffold(title = title, subtitle = if (name.isEmpty()) login else "$login/$name", onBack = nav.backAction()) { padding ->
        Column(Modifier.padding(padding)) {
            Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                val options = androidx.compose.runtime.internal.rememberComposableLambda(
                    -1146011823, true,
                    FilterOptions(visibility.intValue, { visibility.intValue = it }, hideForks.value) { hideForks.value = it },
                )
                options.invoke(null, currentComposer, 0)
                AvatarImage.SearchField(query.value, { query.value = it }, Strings.localized("搜索仓库"), Modifier.fillMaxWidth(), null, null, null, currentComposer, 0, 112)
            }
            val row: @Composable (androidx.compose.foundation.lazy.LazyItemScope, Repo) -> Unit = { _, repo ->
                Column(Modifier.clickable { nav.navigateTo(app.nav.Repo(repo.owner.login, repo.name)) }) { AvatarImage.RepoItem(repo, showOwner = kind != RepoKind.User) }
            }
            IssueUiUtils.PagedListContent(
                source, listState = rememberLazyListState(), emptyText = Strings.localized("没有仓库"), emptyIcon = R.drawable.oc_repo,
                filter = { repo: Repo -> filter.matches(repo) }, key = { repo: Repo -> repo.fullName },
                itemContent = row,
            )
        }
    }
}
