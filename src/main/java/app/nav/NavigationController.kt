package app.nav

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.pelbevex.data.History
import com.pelbevex.data.navigation
import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.Mutex
import app.nav.BackStackEntry as NavEntry

/**
 * Holds the visible back stack above a shared root entry. It also keeps one idle entry per tab and
 * the currently selected tab.
 */
class NavigationController {
    val mutex = Mutex()
    private val currentTab = mutableStateOf(Tab.Home)

    @JvmField val rootEntry = NavEntry(RootScreen)

    private val tabStacks = LinkedHashMap<Tab, NavEntry>().apply { Tab.entries.forEach { tab -> this[tab] = NavEntry(RootScreen) } }
    @JvmField val backStack = mutableStateListOf<NavEntry>()
    /**
     * A push or replace sets this flag to true, and pop or clear sets it to false.
     */
    var stackChanged = true
    val reselectCounter = mutableIntStateOf(0)

    fun getCurrentTab(): Tab = currentTab.value

    /** The selected tab as state; restoring saved navigation writes it. */
    val tabState get() = currentTab

    /** Each tab's root entry, shown while the back stack is empty. */
    val tabRoots: Map<Tab, NavEntry> get() = tabStacks

    /** The snackbar host of the home screen's scaffold. */
    val snackbarHostState = SnackbarHostState()
    /**
     * When the stack is empty, the root entry counts as the current one, so callers never get
     * null.
     */
    fun getCurrentEntry(): NavEntry = backStack.lastOrNull() ?: rootEntry

    fun pushScreen(s: Screen) {
        History.navigation(s)
        stackChanged = true; val entry = NavEntry(s); backStack.add(entry)
    }

    fun replaceTop(r: Screen) {
        History.navigation(r)
        stackChanged = true
        // The replaced entry's job is cancelled so its work stops once it leaves the stack.
        backStack.removeLastOrNull()?.let { it.job.cancel() }
        backStack.add(NavEntry(r))
    }

    fun pop(): Boolean {
        if (backStack.isEmpty()) return false
        // An empty stack returns false without touching stackChanged, so the caller can handle
        // back itself.
        stackChanged = false
        val entry = backStack.removeAt(backStack.lastIndex)
        entry.job.cancel()
        return true
    }
    /**
     * Selecting the tab that is already active leaves the tab as it is and bumps reselectCounter,
     * which lets observers react to the repeated tap.
     */
    fun selectTab(s: Tab) { if (currentTab.value == s) reselectCounter.intValue++ else currentTab.value = s }

    // Goes back when the target already sits right below the top entry, otherwise replaces the top.
    fun navigateToRepo(owner: String, name: String) {
        val r = Screen.Repo(owner, name)
        if (backStack.getOrNull(backStack.size - 2)?.screen == r) pop() else replaceTop(r)
    }

    fun navigateToFile(owner: String, name: String, path: String, ref: String?) {
        // Only the parent directory is kept. "src/a/B.kt" becomes "src/a", and a path without a
        // slash becomes "".
        val r = Screen.File(owner, name, path.substringBeforeLast('/', ""), ref)
        if (backStack.dropLast(1).lastOrNull()?.screen == r) pop() else replaceTop(r)
    }

    // Repository-scoped screens get their repository screen pushed beneath them first.
    fun navigateTo(nav: Screen) {
        val r = when (nav) {
            is Screen.File -> Screen.Repo(nav.owner, nav.name)
            is Screen.FileView -> Screen.Repo(nav.owner, nav.name)
            is Screen.Commits -> Screen.Repo(nav.owner, nav.name)
            is Screen.Issues -> Screen.Repo(nav.owner, nav.name)
            is Screen.Pulls -> Screen.Repo(nav.owner, nav.name)
            is Screen.Tags -> Screen.Repo(nav.owner, nav.name)
            is Screen.IssueDetail -> Screen.Repo(nav.owner, nav.name)
            is Screen.PullFiles -> Screen.Repo(nav.owner, nav.name)
            is Screen.Actions -> Screen.Repo(nav.owner, nav.name)
            is Screen.RunDetail -> Screen.Repo(nav.owner, nav.name)
            is ReleasesScreen -> Screen.Repo(nav.owner, nav.name)
            is Screen.Pushes -> Screen.Repo(nav.owner, nav.name)
            is Screen.Branches -> Screen.Repo(nav.owner, nav.name)
            is Screen.Insights -> Screen.Repo(nav.owner, nav.name)
            is Screen.Contributors -> Screen.Repo(nav.owner, nav.name)
            is Screen.Discussions -> Screen.Repo(nav.owner, nav.name)
            is Screen.DiscussionDetail -> Screen.Repo(nav.owner, nav.name)
            else -> null
        }
        // The repository screen is pushed only if it is not already on the stack (a file opened from its
        // file list goes back to that list), and the target is pushed only if it is not then current.
        // Calling this twice therefore adds no duplicates.
        if (r != null && backStack.none { it.screen == r }) pushScreen(r)
        if (getCurrentEntry().screen != nav) pushScreen(nav)
    }

    /**
     * Every entry's job is cancelled before the list is cleared, so no screen's work outlives its
     * removal.
     */
    fun clearBackStack() { stackChanged = false; backStack.forEach { it.job.cancel() }; backStack.clear() }

    /**
     * The root entry and the per-tab entries are never on backStack, so their jobs need cancelling
     * separately.
     */
    fun dispose() { clearBackStack(); rootEntry.job.cancel(); tabStacks.values.forEach { it.job.cancel() } }

    // The same operations under the names other callers use.
    fun navigate(s: Screen) = navigateTo(s)
    fun openScreen(s: Screen) = navigateTo(s)
    fun push(s: Screen) = pushScreen(s)
    fun switchTab(tab: Tab) = selectTab(tab)
    fun goBack() = pop()
    fun popScreen() = pop()
    fun openUser(login: String) = navigateTo(Profile(login))
    fun openSettings() = navigateTo(SettingsScreen)
    fun openEditProfile() = navigateTo(EditProfileScreen)
    fun navigateToCreateRepo() = navigateTo(CreateRepoScreen)
    /** An author's commits on the default branch (the contributor sheet's 查看提交, app.ui3.Overview8). */
    fun openAuthorCommits(owner: String, name: String, author: String) = navigateTo(Commits(owner, name, null, null, author))
    /** The run form of a workflow, which reads its inputs from the workflow file (the workflow picker, app.ui3.Overview9). */
    fun loadDispatchInputs(owner: String, name: String, workflow: com.pelbevex.data.Workflow) =
        app.ui4.WorkflowNavigation.openWorkflow(workflow, this, owner, name)

    /** Back: pops the stack, and with nothing to pop returns to the Home tab. */
    fun back() { if (!pop()) currentTab.value = Tab.Home }
}

/** The selected tab. */
val NavigationController.currentTab: Tab get() = getCurrentTab()
