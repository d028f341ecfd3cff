package app.ui

import app.nav.TaskRunner
import com.pelbevex.data.Session
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The quiet reload [TaskRunner.loadMore] launches: runs the runner's block off the main thread and
 * publishes the result only while [index] is still the runner's latest load and the session has not
 * changed. It never touches the loading flags or the error, and failures are ignored.
 */
class SessionLoader<T>(private val index: Int, private val session: TaskRunner<T>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = withContext(Dispatchers.Default) { session.block(false) }
            // Only publish the result if no newer request or session has replaced this one
            if (index == session.version && Session.generation == session.generation) {
                session.result = result
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops when its caller is cancelled.
            throw e
        } catch (e: Throwable) {
            // Failures are ignored
        }
    }
}
