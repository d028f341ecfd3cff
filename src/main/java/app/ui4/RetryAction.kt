package app.ui4

import app.nav.TaskRunner

/**
 * Loads [runner] again: the retry of a list that failed, and what runs once an invitation or membership request
 * succeeded (OrgMembershipAction: the list then shows the new state; the request's result is not used). [kind] tells
 * the merged call sites apart; each of them does the same.
 */
class RetryAction(private val runner: TaskRunner<*>, private val kind: Int) : () -> Unit, (Any?) -> Unit {
    override fun invoke() = runner.refresh()

    override fun invoke(result: Any?) = runner.refresh()
}
