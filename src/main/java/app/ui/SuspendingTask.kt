package app.ui

/** A piece of suspending [work] that [execute] runs, returning its result (SuspendingTaskContinuation re-enters it). */
class SuspendingTask(private val work: suspend () -> Any?) {
    suspend fun execute(): Any? = work()
}
