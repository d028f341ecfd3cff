package app.ui4

import app.nav.TaskRunner

/**
 * The success step of a request whose change two of the screen's tasks show (BackgroundWorkAction kind 1, after the
 * pending review is discarded): both runners load again. [kind] only tells the call sites apart.
 */
class RunnerPairAction(private val first: TaskRunner<*>, private val second: TaskRunner<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        first.refresh(true)
        second.refresh(true)
    }
}
