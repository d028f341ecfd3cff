package app.ui4

import app.nav.TaskRunner

/**
 * A screen's retry or refresh action on its [TaskRunner]: every caller (the contributor statistics' refresh button
 * and empty state, the fork screen's and list sheet's retries) reloads the runner with refresh(true). [kind] only
 * tells the call sites apart.
 */
class TaskRunnerAction(private val runner: TaskRunner<*>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        runner.refresh(true)
    }
}
