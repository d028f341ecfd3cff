// Stand-in for the invented name app.glance.WorkerCallback: glance SessionWorker's private lambda { effectJob } that
// hands its widget session the worker's effect job. A plain stand-in: it serves only library case 3 of
// app/ui/ActionCoroutine.kt (SessionWorker.doWork), which the app never runs. The worker and its job are internal to
// the library, so they are read with the visibility check suppressed.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.glance

import androidx.glance.session.SessionWorker
import kotlinx.coroutines.Job

internal class WorkerCallback(private val worker: SessionWorker) : () -> Job? {
    override fun invoke(): Job? = worker.effectJob
}
