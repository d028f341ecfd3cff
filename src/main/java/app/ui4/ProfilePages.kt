package app.ui4

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.dispatch.rememberPagedSource
import app.dispatch.runTask
import app.i18n.Strings
import app.nav.LocalNavController
import app.nav.UserKind
import app.ui.screens.ComposeLambda2
import app.ui3.AvatarImage
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.Achievement
import com.pelbevex.data.Event
import com.pelbevex.data.GitHub
import com.pelbevex.data.Org
import com.pelbevex.data.Repo
import com.pelbevex.data.User

/*
 * The pages a user's page leads to beside its lists (UserPages): the signed-in user's profile editor
 * (Screen.EditProfile), a user's public activity (Screen.Activity), achievements (Screen.Achievements) and an
 * organisation's page (Screen.Org, ProfileComposables.OrgRepos). Their screen composables are not in the tree;
 * these host the first-commit pieces that draw them: the editor body (ComposeLambda2 kind 12), the event,
 * repository, heading and loading rows (ActionButtonsContent variants 4, 2, 3 and 5), the organisation's loads
 * (OrganizationFetch) and the badge grid (AchievementListContent).
 */

/**
 * The profile editor (Screen.EditProfile): the signed-in user's fields, saved by PATCH /user (ComposeLambda2 kind
 * 12 with its ProfileActionLambda); leaving with unsaved edits asks first (ReviewDialogs' discard dialog).
 */
@Composable
fun EditProfilePage() {
    val nav = LocalNavController.current
    val load: suspend (Boolean) -> User = remember { { force -> GitHub.viewer(force) } }
    val task = runTask("viewer", load)
    val unsaved = remember { mutableStateOf<Any?>(false) }
    val asking = remember { mutableStateOf(false) }
    BackHandler(unsaved.value == true) { asking.value = true }
    IssueUiUtils.ScreenScaffold(
        title = Strings.localized("编辑资料"),
        loading = task.isLoading(),
        onBack = { if (unsaved.value == true) asking.value = true else nav.pop() },
    ) { padding ->
        val user = task.state.value
        val error = task.error()
        when {
            user == null && error != null -> IssueUiUtils.ErrorStateView(error, Modifier.padding(padding), onRetry = { task.refresh(true) })
            user == null -> IssueUiUtils.LoadingIndicator(Modifier.padding(padding).fillMaxSize())
            else -> Column(Modifier.padding(padding)) {
                @Suppress("UNCHECKED_CAST")
                (ComposeLambda2(12, nav, unsaved) as @Composable (User) -> Unit)(user)
            }
        }
    }
    if (asking.value) {
        ReviewDialogs.showReviewDialog({ asking.value = false }) {
            asking.value = false
            unsaved.value = false
            nav.pop()
        }
    }
}

/** The event row of an activity list (ActionButtonsContent variant 4: AvatarImage.EventItem). */
@Suppress("UNCHECKED_CAST")
private val eventRow = ActionButtonsContent(4) as @Composable (Event) -> Unit

/** A user's public events (Screen.Activity), newest first, page by page. */
@Composable
fun UserActivityPage(login: String) {
    val nav = LocalNavController.current
    val source = rememberPagedSource("events:$login", load = { page, _ -> GitHub.userEvents(login, page) })
    IssueUiUtils.ScreenScaffold(title = Strings.localized("动态"), subtitle = login, onBack = { nav.pop() }) { padding ->
        Column(Modifier.padding(padding)) {
            PagedListContent(source, rememberLazyListState(), Strings.localized("暂无动态"), R.drawable.oc_pulse, itemKey = { it.id }) { eventRow(it) }
        }
    }
}

/**
 * An organisation's page (Screen.Org, ProfileComposables.OrgRepos): its head, the members entry (Screen.Users
 * kind Members), its projects entry (DispatchLambda kind 3), its repositories (OrganizationFetch kind 1; a row opens
 * the repository) and its public events under the organisation activity heading (OrganizationFetch kind 0).
 */
@Composable
@Suppress("UNCHECKED_CAST")
fun OrgPage(login: String) {
    val nav = LocalNavController.current
    val orgLoad: suspend (Boolean) -> Org = remember(login) { { force -> GitHub.org(login, force) } }
    val org = runTask("org:$login", orgLoad)
    val repos = runTask("org-repos:$login", remember(login) { OrganizationFetch(null, login, null) as suspend (Boolean) -> Any? })
    val events = runTask("org-events:$login", remember(login) { OrganizationFetch(login, null, null) as suspend (Boolean) -> Any? })
    val loadingRow = ActionButtonsContent(5) as @Composable LazyItemScope.() -> Unit
    val repoRow = ActionButtonsContent(2) as @Composable (Repo) -> Unit
    IssueUiUtils.ScreenScaffold(
        title = login,
        subtitle = org.state.value?.name,
        loading = org.isLoading() || repos.isLoading() || events.isLoading(),
        onBack = { nav.pop() },
    ) { padding ->
        val value = org.state.value
        val error = org.error()
        when {
            value == null && error != null -> IssueUiUtils.ErrorStateView(error, Modifier.padding(padding), onRetry = { org.refresh(true) })
            value == null -> IssueUiUtils.LoadingIndicator(Modifier.padding(padding).fillMaxSize())
            else -> LazyColumn(Modifier.padding(padding).fillMaxSize()) {
                item {
                    val head = User(login = value.login, name = value.name, avatarUrl = value.avatarUrl, bio = value.description, type = "Organization")
                    UserHeader(head, listOf(value.location, value.blog, value.email))
                    AvatarImage.MenuItem(R.drawable.oc_people, Strings.localized("成员")) { nav.pushScreen(app.nav.Users(UserKind.Members, login, "")) }
                    DispatchLambda(nav, login, app.theme.LocalAppColors.current, 3).invoke(androidx.compose.runtime.currentComposer, 0)
                    IssueUiUtils.SectionHeader(Strings.localized("仓库"))
                }
                val repoList = repos.state.value as List<Repo>?
                if (repoList == null) item(content = loadingRow)
                else items(repoList, key = { it.fullName }) { repo ->
                    Column(Modifier.clickable { nav.navigateTo(app.nav.Repo(repo.owner.login, repo.name)) }) { repoRow(repo) }
                }
                item(content = ActionButtonsContent(3) as @Composable LazyItemScope.() -> Unit)
                val eventList = events.state.value as List<Event>?
                if (eventList == null) item(content = loadingRow)
                else items(eventList, key = { "event:" + it.id }) { eventRow(it) }
            }
        }
    }
}

/**
 * A user's achievements (Screen.Achievements): the badges of the profile's achievements tab (loadAchievements,
 * Web.achievements) in AchievementListContent's grid; a badge opens its detail.
 */
@Composable
fun AchievementsPage(login: String) {
    val nav = LocalNavController.current
    val load: suspend (Boolean) -> List<Achievement> = remember(login) { { force -> loadAchievements(login, force) } }
    val task = runTask("achievements:$login", load)
    val selected = remember(login) { mutableStateOf<Achievement?>(null) }
    IssueUiUtils.ScreenScaffold(title = Strings.localized("成就"), subtitle = login, loading = task.isLoading(), onBack = { nav.pop() }) { padding ->
        val list = task.state.value
        val error = task.error()
        val modifier = Modifier.padding(padding).fillMaxSize()
        when {
            list == null && error != null -> IssueUiUtils.ErrorStateView(error, modifier, onRetry = { task.refresh(true) })
            list == null -> IssueUiUtils.LoadingIndicator(modifier)
            list.isEmpty() -> IssueUiUtils.EmptyStateView(Strings.localized("暂无成就"), R.drawable.oc_verified, modifier)
            else -> Column(modifier.verticalScroll(rememberScrollState())) { AchievementListContent(list, selected, login) }
        }
    }
}
