/*
 * Builds the app's navigation UI in Compose. AppNavHost shows the sign-in screen or HomeScreen
 * depending on Session.isLoggedIn. HomeScreen wraps the tab content in a Scaffold with the bottom
 * bar, the snackbar host and the session dialogs. TabContent shows the top back stack entry, or
 * the current tab's root entry when the stack is empty, and RouteDestination maps that entry's
 * Screen to its composable. A SaveableStateHolder keeps each entry's rememberSaveable state under
 * the entry id, and HomeScreen removes the keys of entries that have left the stack; the Root
 * screen leads to AppFrame, which shows statusMessage above AppContent.
 */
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.i18n.tr
import app.nav.BackStackEntry
import app.nav.LocalBackStackEntry
import app.nav.LocalNavController
import app.nav.LocalRetainHolder
import app.nav.NavigationController
import app.nav.Screen
import app.nav.Tab
import app.nav.currentTab
import app.theme.LocalAppColors
import app.theme.ThemeColors
import app.ui.components.AuthExpiredMessage
import app.ui.components.BottomTabBar
import app.ui.components.ConfirmDialog
import app.ui.components.MissingScopesMessage
import app.ui.components.TopInsetSpacer
import app.nav.LoginScreen
import app.nav.ReleasesScreen
import app.nav.SettingsScreen
import app.nav.UploadFilesScreen
import app.ui4.DiagnosticsScreen
import app.ui4.IssueListScreen
import app.ui4.IssueThreadScreen
import app.ui4.NewIssueScreen
import app.ui4.BranchesScreen
import app.ui4.CollaboratorsScreen
import app.ui4.CompareScreen
import app.ui4.ContributorsScreen
import app.ui4.EditReleaseScreen
import app.ui4.InsightsScreen
import app.ui4.PushesScreen
import app.ui4.TagsScreen
import app.ui4.ProfileComposables
import app.ui4.SearchScreens
import app.ui4.SettingsSections
import app.ui4.TwoStepVerification
import app.ui4.UploadScreen
import app.ui4.showChecksPage
import app.ui4.showPullRequestPage
import app.ui4.showSearchPage
import com.pelbevex.data.Session
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Top-level composable functions for the app navigation graph. */

/** The signed-out content, which the Java root shows under the root entry as its retain holder. */
/** The sign-in content: LoginFlowKt's sign-in screen (compiled form: both flags given, nothing known unchanged). */
@Composable
private fun SignInScreen(addAccount: Boolean, reauthorize: Boolean) {
    // Forwards the two flags to the login flow's entry point. Login passes (false, false) and
    // Reauthorize passes (false, true), so the second flag is the only thing that separates those
    // two routes.
    app.ui4.LoginFlowKt.loginScreen(addAccount, reauthorize, currentComposer, 0, 0)
}

@JvmField
val screenLambdaOne: @Composable () -> Unit = { SignInScreen(false, false) }

@JvmName("appNavHost")
@Composable
fun AppNavHost(nav: NavigationController) {
    // The theme flag is read during composition, so a theme switch recomposes this function and
    // reruns the SideEffect below with the new value.
    val darkTheme = LocalAppColors.current.isDark
    // The window is reached through the view's context, and only when that context is an Activity;
    // otherwise the bar appearance is left as it is.
    val view = LocalView.current
    // Keeps the system bar icons readable against the current theme.
    SideEffect {
        (view.context as? Activity)?.window?.let { win ->
            val controller = WindowCompat.getInsetsController(win, view)
            // A "light" status bar means dark icons. These are wanted on a light theme, so the
            // flag is the negation of darkTheme, and likewise for the navigation bar below.
            controller.isAppearanceLightStatusBars = !darkTheme
            controller.isAppearanceLightNavigationBars = !darkTheme
        }
    }
    // Because this holder is keyed by the Boolean login flag, the signed-in and signed-out trees
    // keep separate saved state, and the removeState(true) below can target the signed-in tree.
    val holder = rememberSaveableStateHolder()
    CompositionLocalProvider(LocalNavController provides nav) {
        // A change of Session.isLoggedIn switches the key, which disposes one subtree and composes
        // the other.
        holder.SaveableStateProvider(Session.isLoggedIn) {
            if (!Session.isLoggedIn) {
                // Drops any state kept under the logged-in key so the next sign-in starts clean.
                LaunchedEffect(Unit) { holder.removeState(true) }
                SignInScreen(false, false)
            } else {
                HomeScreen(nav)
            }
        }
    }
}

@JvmName("homeScreen")
@Composable
fun HomeScreen(nav: NavigationController) {
    // This holder is separate from the one in AppNavHost. Its keys are back stack entry ids, which
    // TabContent uses when it shows an entry.
    val holder = rememberSaveableStateHolder()

    // At the Home tab root with an empty stack, back falls through to the Activity.
    BackHandler(enabled = nav.backStack.isNotEmpty() || nav.currentTab != Tab.Home) { nav.back() }

    // These are the entries whose state may be in the holder. The set is a remembered plain
    // HashSet, not Compose state, so changing it never triggers recomposition.
    val seenEntries = remember { HashSet<BackStackEntry>() }
    // Drops saved state of entries that have left the back stack.
    LaunchedEffect(nav.backStack.size) {
        val live = nav.backStack.toSet()
        // filterNot first builds a separate list, which lets the loop remove items from
        // seenEntries without changing the collection it is iterating over.
        seenEntries.filterNot { it in live }.forEach {
            holder.removeState(it.id)
            seenEntries.remove(it)
        }
        seenEntries.addAll(live)
    }

    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Holds the last revalidation job, so the next resume can cancel it first and at most one
    // revalidation from this screen runs at a time.
    val refreshJob = remember { mutableStateOf<Job?>(null) }
    // Keyed on the lifecycle owner: if the owner changes, the observer is removed from the old
    // lifecycle and added to the new one.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                refreshJob.value?.cancel()
                // The scope belongs to this composition, so a pending revalidation is cancelled
                // when HomeScreen leaves the tree.
                refreshJob.value = scope.launch { Session.revalidate() }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Login screens handle an expired session themselves, so no dialog over them.
    if (Session.authExpired &&
        nav.backStack.lastOrNull()?.screen !in listOf(Screen.Login, Screen.Reauthorize)
    ) {
        // Dismissing clears the flag through Session. Confirming pushes Reauthorize, which hides
        // the dialog because the top entry is then excluded by the condition above.
        ConfirmDialog(
            tr("GitHub \u6388\u6743\u5df2\u5931\u6548"),
            onDismiss = { Session.dismissAuthExpired() },
            confirmText = tr("\u91cd\u65b0\u767b\u5f55"),
            onConfirm = { nav.push(Screen.Reauthorize) },
        ) { AuthExpiredMessage() }
    }
    // Shown on the same terms as the expiry dialog, so both dialogs can appear together when both
    // flags are set.
    if (Session.scopeNoticeVisible &&
        nav.backStack.lastOrNull()?.screen !in listOf(Screen.Login, Screen.Reauthorize)
    ) {
        // Read once per composition, and that list is the one passed into the message content.
        val missingScopes = Session.missingScopes
        ConfirmDialog(
            tr("\u6388\u6743\u6743\u9650\u4e0d\u5b8c\u6574"),
            onDismiss = { Session.dismissScopeNotice() },
            confirmText = tr("\u91cd\u65b0\u767b\u5f55\u8865\u9f50"),
            onConfirm = { nav.push(Screen.Reauthorize) },
        ) { MissingScopesMessage(missingScopes) }
    }

    val containerColor = LocalAppColors.current.background
    // Zero content insets stop the Scaffold from adding system-bar padding, so innerPadding covers
    // only the space the Scaffold reserves for its bars.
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

/**
 * Java callers see this as scaffoldContainer. It puts a top inset spacer above a surface-colored
 * area that holds the status line and the tab sections.
 */
@JvmName("scaffoldContainer")
@Composable
fun AppFrame(nav: NavigationController) {
    val colors = LocalAppColors.current
    // collectAsState recomposes the frame whenever statusMessage is given a new value, including
    // null, which hides the line.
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
        // Map.getValue throws NoSuchElementException when the current tab has no root entry, so
        // every Tab must have one in tabRoots.
        val entry = nav.tabRoots.getValue(nav.currentTab)
        CompositionLocalProvider(LocalBackStackEntry provides entry) {
            // Inside the provider, LocalBackStackEntry.current is the tab root. An empty back
            // stack therefore shows the tab root, and otherwise the newest pushed entry is shown.
            val top = nav.backStack.lastOrNull() ?: LocalBackStackEntry.current
            // Keying by top.id gives each entry its own rememberSaveable state. That state comes
            // back when the entry is on top again, and HomeScreen removes it once the entry leaves
            // the stack.
            holder.SaveableStateProvider(top.id) { CompositionLocalProvider(LocalRetainHolder provides top) { RouteDestination(top.screen) } }
        }
    }
}

/** [RouteDestination] of this screen in compiled form (its restart, ComposeLambda kind 0). */
fun Screen.routeDestination(composer: androidx.compose.runtime.Composer, changed: Int) =
    compiled.composed(composer, changed) { RouteDestination(this) }

@Composable
fun RouteDestination(s: Screen) {
    // Object screens are matched by equality and data screens by type; their fields are passed
    // straight through. Any Screen not listed reaches the empty else branch and renders nothing.
    when (s) {
        // The root entry of each tab shows that tab's content in the app frame.
        Screen.Root -> AppFrame(LocalNavController.current)
        Screen.Login -> SignInScreen(false, false)
        Screen.Reauthorize -> SignInScreen(false, true)
        is Screen.Repo -> app.ui4.RepoHomeScreen(s.owner, s.name)
        is Screen.RepoSettings -> app.ui4.RepoSettingsScreen(s.owner, s.name)
        is Screen.Files -> app.ui4.FilesScreen(s.owner, s.name, s.path, s.ref)
        is Screen.FileView -> app.ui4.FileViewScreen(s.owner, s.name, s.path, s.ref)
        is Screen.EditFile -> app.ui4.EditFileScreen(s.owner, s.name, s.ref, s.path, s.dir)
        is Screen.UploadFiles -> UploadScreen(s.owner, s.name, s.path, s.ref)
        is Screen.Blame -> SearchScreens.showBlame(s.owner, s.name, s.path, s.ref)
        is Screen.FileFinder -> SearchScreens.showFileIndex(s.owner, s.name, s.ref)
        is Screen.CodeSearch -> SearchScreens.showRepoSearch(s.owner, s.name)
        is Screen.Issues -> IssueListScreen(s.owner, s.name, s.pulls, s.preset)
        is Screen.IssueDetail -> IssueThreadScreen(s.owner, s.name, s.number, s.isPull)
        is Screen.NewIssue -> NewIssueScreen(s.owner, s.name)
        is Screen.PullFiles -> showPullRequestPage(s.owner, s.name, s.number)
        is Screen.PullChecks -> showChecksPage(s.owner, s.name, s.number, s.sha)
        is Screen.Search -> showSearchPage(s.type, s.query)
        Screen.Settings -> SettingsSections.advancedNetworkSection(0, currentComposer)
        Screen.Logs -> app.ui4.ButtonRows.show(0, 0, currentComposer, app.background.NavigationAction(LocalNavController.current, 21))
        Screen.OrgDiagnostics -> DiagnosticsScreen.show(0, currentComposer)
        Screen.Authenticator -> TwoStepVerification()
        is Screen.Gists -> app.ui4.GistListScreen(s.login)
        is Screen.GistDetail -> app.ui4.GistDetailScreen(s.id)
        is Screen.Profile -> app.ui4.UserProfilePage(s.login, false)
        is Screen.Users -> app.ui4.UserListPage(s.kind, s.a, s.b)
        is Screen.Repos -> app.ui4.RepoListPage(s.kind, s.login, s.name)
        Screen.EditProfile -> app.ui4.EditProfilePage()
        is Screen.Activity -> app.ui4.UserActivityPage(s.login)
        is Screen.Achievements -> app.ui4.AchievementsPage(s.login)
        is Screen.Org -> ProfileComposables.OrgRepos(s.login, currentComposer, 0)
        is Screen.Commits -> ProfileComposables.CommitsScreen(s.owner, s.name, s.ref, s.path, s.author, s.since, s.until)
        is Screen.CommitDetail -> ProfileComposables.CommitScreen(s.owner, s.name, s.sha)
        is Screen.Branches -> BranchesScreen(s.owner, s.name)
        is Screen.Releases -> app.ui4.ReleasesScreen(s.owner, s.name)
        is Screen.Compare -> CompareScreen(s.owner, s.name, s.base, s.head)
        is Screen.Pushes -> PushesScreen(s.owner, s.name)
        is Screen.Tags -> TagsScreen(s.owner, s.name)
        is Screen.Collaborators -> CollaboratorsScreen(s.owner, s.name)
        is Screen.EditRelease -> EditReleaseScreen(s.owner, s.name, s.releaseId)
        is Screen.Contributors -> ContributorsScreen(s.owner, s.name)
        is Screen.Insights -> InsightsScreen(s.owner, s.name)
        // These screens take no arguments, so what they show does not depend on the entry.
        Screen.Orgs -> app.ui4.OrgsScreen()
        Screen.Invitations -> app.ui4.InvitationsScreen()
        Screen.RecentRepositories -> app.ui4.RecentRepositoriesScreen()
        Screen.SearchHistory -> app.ui4.SearchHistoryScreen()
        Screen.CreateRepo -> app.ui4.CreateRepoScreen()
        is Screen.MyIssues -> app.ui4.MyIssuesScreen(s.pulls, s.preset)
        is Screen.GistEditor -> app.ui4.GistEditorPage(s.id)
        is Screen.StarLists -> app.ui4.StarListsScreen(s.login, s.initialListId, s.local)
        is Screen.Discussions -> app.ui4.DiscussionsScreen(s.owner, s.name)
        is Screen.DiscussionDetail -> app.ui4.DiscussionDetailScreen(s.owner, s.name, s.number)
        is Screen.NewPull -> app.ui4.NewPullScreen(s.owner, s.name, s.head, s.base, s.title, s.body)
        is Screen.Actions -> app.ui4.ActionsScreen(s.owner, s.name)
        is Screen.RunDetail -> app.ui4.RunDetailScreen(s.owner, s.name, s.runId)
        is Screen.Artifacts -> app.ui4.ArtifactsScreen(s.owner, s.name, s.runId)
        is Screen.JobLog -> app.ui4.JobLogScreen(s.owner, s.name, s.jobId, s.title)
        is Screen.RunWorkflow -> ProfileComposables.WorkflowDispatchScreen(s.owner, s.name, s.workflowId, s.path, s.title, s.ref, currentComposer, 0)
        is Screen.Projects -> ProfileComposables.OwnerProjectsContent(s.kind, s.login, s.name, currentComposer, 0)
        is Screen.ProjectDetail -> app.ui4.ProjectDetailScreen.Screen(s.id, s.title)
        // The other screens join as their content enters the build.
        Screen.HomeCustomize -> app.ui4.HomeCustomizeScreen()
        else -> {}
    }
}

/** Status line shown over the tab content by [AppFrame]; null shows none. */
val statusMessage = MutableStateFlow<String?>(null)

/**
 * The frame's body: the status line, if any, over the current tab's content (the tab sections of
 * [sectionContent], whose saved state is kept per tab).
 */
@Composable
fun AppContent(nav: NavigationController, colors: ThemeColors, message: String?) {
    // This holder is separate from HomeScreen's and is handed to sectionContent along with nav.
    val holder = rememberSaveableStateHolder()
    Column {
        // When message is null, no row is drawn, so the sections below move up instead of leaving
        // a blank line.
        if (message != null) {
            Text(message, Modifier.padding(horizontal = 16.dp, vertical = 6.dp), color = colors.textSecondary, fontSize = 13.sp)
        }
        sectionContent(nav, holder)
    }
}
