package app.nav2

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.i18n.tr
import app.nav.BackStackEntry
import app.nav.LocalBackStackEntry
import app.nav.LocalNavController
import app.nav.NavigationController
import app.nav.Screen
import app.nav.Tab
import app.nav.currentTab
import app.nav.UserListKind
import app.theme.LocalAppColors
import app.ui.components.AuthExpiredMessage
import app.ui.components.BottomTabBar
import app.ui.components.ConfirmDialog
import app.ui.components.MissingScopesMessage
import app.ui.components.TopInsetSpacer
import app.ui.screens.AboutScreen
import app.ui.screens.AccountsScreen
import app.ui.screens.ActivityScreen
import app.ui.screens.AppearanceScreen
import app.ui.screens.BlameScreen
import app.ui.screens.BookmarksScreen
import app.ui.screens.BranchesScreen
import app.ui.screens.CollaboratorsScreen
import app.ui.screens.CommitScreen
import app.ui.screens.CommitsScreen
import app.ui.screens.ContributorsScreen
import app.ui.screens.DeploymentsScreen
import app.ui4.DiagnosticsScreen
import app.ui.screens.DiffScreen
import app.ui.screens.DirectoryScreen
import app.ui.screens.DiscussionScreen
import app.ui.screens.DiscussionsScreen
import app.ui.screens.EditFileScreen
import app.ui.screens.EditReleaseScreen
import app.ui.screens.ExploreScreen
import app.ui.screens.FileViewScreen
import app.ui.screens.ForksScreen
import app.ui.screens.GistScreen
import app.ui.screens.GistsScreen
import app.ui.screens.IssueScreen
import app.ui.screens.IssuesScreen
import app.ui.screens.LabelsScreen
import app.ui.screens.LicensesScreen
import app.nav.LoginScreen
import app.ui.screens.MilestonesScreen
import app.ui.screens.NewDiscussionScreen
import app.ui.screens.NewIssueScreen
import app.ui.screens.NewPullScreen
import app.ui.screens.NotificationsScreen
import app.ui.screens.OrganizationScreen
import app.ui.screens.ProfileScreen
import app.ui.screens.PullFilesScreen
import app.ui.screens.PullRequestScreen
import app.ui.screens.PullRequestsScreen
import app.ui.screens.PushesScreen
import app.ui.screens.ReadmeScreen
import app.ui.screens.ReleaseScreen
import app.nav.ReleasesScreen
import app.ui.screens.RepositoriesScreen
import app.ui.screens.RepositoryScreen
import app.ui.screens.RunWorkflowScreen
import app.ui.screens.SearchResultsScreen
import app.ui.screens.SearchScreen
import app.nav.SettingsScreen
import app.ui.screens.StargazersScreen
import app.ui.screens.StarredScreen
import app.ui.screens.TagsScreen
import app.ui.screens.TrendingScreen
import app.nav.UploadFilesScreen
import app.ui.screens.UserListScreen
import app.ui.screens.WatchersScreen
import app.ui.screens.WorkflowRunScreen
import app.ui.screens.WorkflowRunsScreen
import app.ui.screens.WorkflowsScreen
import com.pelbevex.data.Session
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Top-level composable functions for the app navigation graph. */

/** The signed-out content, which the Java root shows under the root entry as its retain holder. */
@JvmField
val screenLambdaOne: @Composable () -> Unit = { LoginScreen(initial = true) }

@JvmName("appNavHost")
@Composable
fun AppNavHost(nav: NavigationController) {
    val darkTheme = LocalAppColors.current.isDark
    val view = LocalView.current
    // Keeps the system bar icons readable against the current theme.
    SideEffect {
        (view.context as? Activity)?.window?.let { win ->
            val controller = WindowCompat.getInsetsController(win, view)
            // Dark theme gets light icons and light theme gets dark icons, for both status and
            // navigation bars.
            controller.isAppearanceLightStatusBars = !darkTheme
            controller.isAppearanceLightNavigationBars = !darkTheme
        }
    }
    val holder = rememberSaveableStateHolder()
    CompositionLocalProvider(LocalNavController provides nav) {
        // Keying saved state on the login flag gives the logged-out and logged-in trees separate
        // state, so nothing carries over across a login or logout.
        holder.SaveableStateProvider(Session.isLoggedIn) {
            if (!Session.isLoggedIn) {
                LoginScreen(initial = true)
            } else {
                HomeScreen(nav)
            }
        }
    }
}

@JvmName("homeScreen")
@Composable
fun HomeScreen(nav: NavigationController) {
    // Separate from the holder in AppNavHost; this one keys state by back stack entry rather than
    // by login state.
    val holder = rememberSaveableStateHolder()

    // At the Home tab root with an empty stack, back falls through to the Activity.
    BackHandler(enabled = nav.backStack.isNotEmpty() || nav.currentTab != Tab.Home) { nav.back() }

    // Plain set held across recompositions; changing it does not trigger recomposition, it only
    // records what has been saved.
    val seenEntries = remember { HashSet<BackStackEntry>() }
    // Drops saved state of entries that have left the back stack.
    LaunchedEffect(nav.backStack.size) {
        // Snapshot of live entries; any entry seen before but missing here has been popped and its
        // saved state is released.
        val live = nav.backStack.toSet()
        seenEntries.filterNot { it in live }.forEach {
            holder.removeState(it)
            seenEntries.remove(it)
        }
        // Entries stay tracked once seen, so each is removed from the holder exactly once after it
        // leaves the stack.
        seenEntries.addAll(live)
    }

    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val refreshJob = remember { mutableStateOf<Job?>(null) }
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Cancels any revalidation still running so repeated resumes leave at most one in
                // flight.
                refreshJob.value?.cancel()
                // Revalidates the session on every resume, so expiry or scope changes made while
                // the app was paused are picked up.
                refreshJob.value = scope.launch { Session.revalidate() }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removes the observer when the lifecycle owner changes or this leaves composition, so an
        // old owner never triggers refreshes.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Login screens handle an expired session themselves, so no dialog over them.
    if (Session.authExpired &&
        nav.backStack.lastOrNull()?.screen !in listOf(Screen.Login, Screen.Reauthorize)
    ) {
        // Dismissing only clears the flag; confirming pushes Reauthorize, which then hides this
        // dialog through the check above.
        ConfirmDialog(
            tr("GitHub \u6388\u6743\u5df2\u5931\u6548"),
            onDismiss = { Session.dismissAuthExpired() },
            confirmText = tr("\u91cd\u65b0\u767b\u5f55"),
            onConfirm = { nav.push(Screen.Reauthorize) },
        ) { AuthExpiredMessage() }
    }
    // Shown under the same rule as the expiry dialog: not while a login or reauthorize screen is
    // on top.
    if (Session.scopeNoticeVisible &&
        nav.backStack.lastOrNull()?.screen !in listOf(Screen.Login, Screen.Reauthorize)
    ) {
        // Read once here so the message and the dialog show the same list during this composition.
        val missingScopes = Session.missingScopes
        ConfirmDialog(
            tr("\u6388\u6743\u6743\u9650\u4e0d\u5b8c\u6574"),
            onDismiss = { Session.dismissScopeNotice() },
            confirmText = tr("\u91cd\u65b0\u767b\u5f55\u8865\u9f50"),
            onConfirm = { nav.push(Screen.Reauthorize) },
        ) { MissingScopesMessage(missingScopes) }
    }

    val containerColor = LocalAppColors.current.background
    // Zero insets stop the Scaffold adding system bar padding; the top inset is handled elsewhere
    // and the bottom bar keeps its own.
    val insets = WindowInsets(0)
    Scaffold(
        bottomBar = { BottomTabBar(nav) },
        snackbarHost = { SnackbarHost(nav.snackbarHostState) },
        containerColor = containerColor,
        contentWindowInsets = insets,
    ) { innerPadding ->
        Box(Modifier.padding(innerPadding)) { TabContent(nav, holder) }
    }
}

@JvmName("scaffoldContainer")
@Composable
fun AppFrame(nav: NavigationController) {
    val colors = LocalAppColors.current
    // Recomposes the frame whenever the status message flow emits.
    val message by statusMessage.collectAsState()
    Column {
        TopInsetSpacer()
        Surface(color = colors.surface) {
            AppContent(nav, colors, message)
        }
    }
}

@Composable
fun TabContent(nav: NavigationController, holder: SaveableStateHolder) {
    Box(Modifier.fillMaxSize()) {
        // Each tab has a root entry; getValue throws if the current tab has no root, so every Tab
        // must be present in tabRoots.
        val entry = nav.tabRoots.getValue(nav.currentTab)
        CompositionLocalProvider(LocalBackStackEntry provides entry) {
            // The top of the back stack wins; with an empty stack the current tab's root entry is
            // shown.
            val top = nav.backStack.lastOrNull() ?: LocalBackStackEntry.current
            // State is saved per entry, so returning to an entry that is still on the stack
            // restores its scroll and input state.
            holder.SaveableStateProvider(top) { RouteDestination(top.screen) }
        }
    }
}

@Composable
fun RouteDestination(s: Screen) {
    when (s) {
        // The root placeholder draws nothing.
        Screen.Root -> {}
        is Screen.Repository -> RepositoryScreen(s.owner, s.repo)
        is Screen.Directory -> DirectoryScreen(s.owner, s.repo, s.path, s.ref)
        is Screen.FileView -> FileViewScreen(s.owner, s.repo, s.path, s.ref, s.image)
        is Screen.Issue -> IssueScreen(s.owner, s.repo, s.number)
        is Screen.Issues -> IssuesScreen(s.owner, s.repo)
        is Screen.Workflows -> WorkflowsScreen(s.owner, s.repo)
        is Screen.NewIssue -> NewIssueScreen(s.owner, s.repo, s.title, s.body)
        is Screen.EditFile -> EditFileScreen(s.owner, s.repo, s.path, s.branch, s.sha)
        is Screen.UploadFiles -> UploadFilesScreen(s.owner, s.repo, s.branch, s.path)
        is Screen.NewPull -> NewPullScreen(s.owner, s.repo, s.head, s.base, s.title, s.body)
        is Screen.Commit -> CommitScreen(s.owner, s.repo, s.sha)
        is Screen.RunWorkflow -> RunWorkflowScreen(s.owner, s.repo, s.workflowId, s.workflowName, s.ref, s.inputs)
        Screen.Settings -> SettingsScreen()
        Screen.About -> AboutScreen()
        Screen.Diagnostics -> DiagnosticsScreen()
        is Screen.Diff -> DiffScreen(s.owner, s.repo, s.base, s.head, s.path, s.sha, s.title)
        is Screen.Branches -> BranchesScreen(s.owner, s.repo, s.current)
        is Screen.Blame -> BlameScreen(s.owner, s.repo, s.ref, s.path)
        is Screen.PullRequest -> PullRequestScreen(s.owner, s.repo, s.number, s.title)
        is Screen.PullFiles -> PullFilesScreen(s.owner, s.repo, s.number, s.sha)
        is Screen.Release -> ReleaseScreen(s.owner, s.repo, s.tag)
        is Screen.EditRelease -> EditReleaseScreen(s.owner, s.repo, s.id, s.tag)
        is Screen.Pushes -> PushesScreen(s.owner, s.repo)
        is Screen.Discussions -> DiscussionsScreen(s.owner, s.repo)
        is Screen.Discussion -> DiscussionScreen(s.owner, s.repo, s.number)
        is Screen.NewDiscussion -> NewDiscussionScreen(s.owner, s.repo, s.categoryId, s.categoryName)
        is Screen.Deployments -> DeploymentsScreen(s.owner, s.repo)
        is Screen.Forks -> ForksScreen(s.owner, s.repo)
        is Screen.Commits -> CommitsScreen(s.owner, s.repo)
        is Screen.Labels -> LabelsScreen(s.owner, s.repo)
        is Screen.Milestones -> MilestonesScreen(s.owner, s.repo)
        is Screen.Contributors -> ContributorsScreen(s.owner, s.repo, false)
        is Screen.Collaborators -> CollaboratorsScreen(s.owner, s.repo, s.permission, false)
        is Screen.Tags -> TagsScreen(s.owner, s.repo)
        is Screen.Readme -> ReadmeScreen(s.owner, s.repo, s.ref)
        is Screen.Releases -> ReleasesScreen(s.owner, s.repo)
        is Screen.WorkflowRuns -> WorkflowRunsScreen(s.owner, s.repo)
        is Screen.Organization -> OrganizationScreen(s.login)
        is Screen.Profile -> ProfileScreen(s.login)
        is Screen.WorkflowRun -> WorkflowRunScreen(s.owner, s.repo, s.runId)
        is Screen.UserList -> {
            val kind = s.kind
            val repo = s.repo
            val owner = s.owner
            // Stargazers and watchers have their own screens; every other kind uses the generic
            // list.
            when (kind) {
                UserListKind.Stargazers -> StargazersScreen(owner, repo)
                UserListKind.Watchers -> WatchersScreen(owner, repo)
                else -> UserListScreen(kind, owner, repo)
            }
        }
        Screen.Notifications -> NotificationsScreen()
        Screen.Starred -> StarredScreen()
        is Screen.Gist -> GistScreen(s.id)
        is Screen.Gists -> GistsScreen(s.login)
        is Screen.Repositories -> RepositoriesScreen(s.login)
        is Screen.Activity -> ActivityScreen(s.login)
        is Screen.SearchResults -> SearchResultsScreen(s.query, s.type, s.owner)
        is Screen.Search -> SearchScreen(s.query)
        Screen.Trending -> TrendingScreen()
        Screen.Accounts -> AccountsScreen()
        Screen.Appearance -> AppearanceScreen()
        Screen.Licenses -> LicensesScreen()
        Screen.Explore -> ExploreScreen()
        // Shown as the initial login, the same as the logged-out path in AppNavHost.
        Screen.Login -> LoginScreen(initial = true)
        // Reauthorize reuses the login screen in its reauthorize mode, which is also the target of
        // the expiry and scope dialogs.
        Screen.Reauthorize -> LoginScreen(reauthorize = true)
        is Screen.PullRequests -> PullRequestsScreen(s.owner, s.repo)
        Screen.Bookmarks -> BookmarksScreen()
    }
}
