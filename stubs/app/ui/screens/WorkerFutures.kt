// Stand-in for what app/ui/screens/SuspendTask.kt reads of androidx.work's CoroutineWorker in its library case (the
// else branch: completing the worker's future with doWork's result): the worker's internal future, which work-runtime
// keeps private. A plain stand-in: it serves only that library case, which the app never runs (WorkManager runs
// CoroutineWorker itself).
package app.ui.screens

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker

/** The settable future a CoroutineWorker completes with doWork's result or failure. */
class WorkerFuture {
    @Volatile var result: ListenableWorker.Result? = null
    @Volatile var error: Throwable? = null

    fun set(value: ListenableWorker.Result) {
        result = value
    }

    fun setException(cause: Throwable) {
        error = cause
    }
}

val CoroutineWorker.future: WorkerFuture get() = WorkerFuture()
