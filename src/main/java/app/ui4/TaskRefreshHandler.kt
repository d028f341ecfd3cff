package app.ui4

import app.nav.TaskRunner

/**
 * After a successful request, reloads both task runners ([list] first, then [tab]) so they show
 * the changed data. Kinds 1 and 2 (after removing a collaborator, after cancelling an
 * invitation) behave the same.
 */
class TaskRefreshHandler(
    val list: TaskRunner<*>,
    val tab: TaskRunner<*>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        list.refresh()
        tab.refresh()
    }
}
