package app.ui4

import app.nav.NavigationController
import app.nav.RunWorkflow
import com.pelbevex.data.Workflow

/** Opening a workflow of a repository (the workflow lists' and pickers' taps: WorkflowPathAction, WorkflowToggleAction). */
object WorkflowNavigation {
    /** Opens the run form of [workflow] of [owner]/[repo], titled with the workflow's name. */
    @JvmStatic
    fun openWorkflow(workflow: Workflow, navigator: NavigationController, owner: String, repo: String) {
        navigator.pushScreen(RunWorkflow(owner, repo, workflow.id, workflow.path, workflow.name))
    }
}
