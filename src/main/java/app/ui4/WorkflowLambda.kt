/*
 * Builds composable lambdas for three screens: the workflow page's top-bar actions, the gist page
 * body and a user-card list item. workflowPageActions shows a run icon when canRun is true. It
 * then builds an overflow menu whose entries depend on the workflow and its path, and the last
 * entry is always the open-in-browser item. The other two builders only wrap content composables
 * in a container or card and pass their arguments through.
 */
package app.ui4

import app.ui.screens.Containers
import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.GistContent
import com.pelbevex.R
import com.pelbevex.data.Gist
import com.pelbevex.data.User
import com.pelbevex.data.Workflow
import app.navigation.MenuItems
import app.i18n.Strings
import app.nav.NavigationController
import app.nav.TaskRunner
import app.ui3.IssueUiUtils
import app.ui3.MenuAction as MenuItem
import app.ui.components.OverflowMenu
import app.ui3.RepoLinkAction
import app.ui3.UserCardContent
import app.theme.ThemeColors

fun workflowPageActions(
    canRun: Boolean,
    workflow: Workflow?,
    nav: NavigationController,
    owner: String,
    repoName: String,
    runState: MutableState<Any>,
    context: Context
): @Composable RowScope.() -> Unit = {
    if (canRun) {
        // Keyed on the workflow and route, so the click handler is rebuilt only when one of these
        // changes.
        val onRun = remember(workflow, nav, owner, repoName) {
            WorkflowToggleAction(workflow, nav, owner, repoName, runState)
        }
        IssueUiUtils.ActionIcon(R.drawable.oc_play, onRun, contentDescription = Strings.tr("运行工作流"))
    }
    val items = buildList<MenuItem> {
        // With no workflow loaded, the menu holds only the browser entry.
        if (workflow != null) {
            if (canRun) {
                val label = Strings.tr("运行此工作流")
                // The two WorkflowPathAction calls take the same values in a different order,
                // workflow first here and last below, so they select different overloads.
                val onRunThis = remember(nav, owner, repoName, workflow) {
                    WorkflowPathAction(workflow, nav, owner, repoName)
                }
                MenuItems.addItem(label, false, onRunThis, this)
            }
            // Only files under the workflows folder can be opened
            if (workflow.path.startsWith(".github/workflows/")) {
                val label = Strings.tr("查看工作流文件")
                val onViewFile = remember(nav, owner, repoName, workflow) {
                    WorkflowPathAction(nav, owner, repoName, workflow)
                }
                MenuItems.addItem(label, false, onViewFile, this)
            }
        }
        val label = Strings.tr("在浏览器打开")
        val onOpen = remember(context, owner, repoName) {
            // Mode 1 opens the repository's Actions page.
            RepoLinkAction(context, owner, repoName, 1)
        }
        add(MenuItem(label, false, onOpen))
    }
    OverflowMenu(items)
}

fun gistPageContent(
    colors: ThemeColors,
    context: Context,
    runner: TaskRunner<*>,
    enabled: Boolean,
    text: String,
    contentState: MutableState<Any>,
    dialogState: MutableState<Any>
): @Composable (Pair<Gist, List<*>>) -> Unit = { (gist, files) ->
    Containers.Container {
        GistContent.Content(context, gist, contentState, dialogState, text, files, runner, colors, enabled)
    }
}

fun userCardItem(
    colors: ThemeColors,
    user: User?,
    enabled: Boolean,
    nav: NavigationController,
    text: String,
    items: List<*>,
    state: MutableState<Any>
): @Composable LazyItemScope.() -> Unit = {
    IssueUiUtils.ListCard {
        // The list card wraps UserCardContent and forwards every argument unchanged.
        UserCardContent.Content(colors, user, enabled, nav, text, items, state)
    }
}
