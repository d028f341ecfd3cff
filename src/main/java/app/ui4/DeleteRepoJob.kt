/*
 * Handles one item of a concurrent batch as a suspend function of a CoroutineScope. The semaphore,
 * counters, failure list and progress callback are passed in by the caller and shared across the
 * batch's jobs.
 */
package app.ui4

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

// Runs the action for one item under the semaphore and reports progress whatever the outcome.
class BatchActionJob(
    val semaphore: Semaphore,
    val failed: MutableList<String>,
    val item: String,
    val firstError: Ref.ObjectRef<Any?>,
    val finished: Ref.IntRef,
    val onProgress: (Int) -> Any?,
    val shouldSkip: () -> Boolean,
    val skipped: AtomicInteger,
    val action: suspend (String) -> Any?,
    val succeeded: AtomicInteger,
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        return try {
            semaphore.withPermit {
                // shouldSkip is checked only after a permit is taken, so it sees the state at the
                // moment this item would start.
                if (shouldSkip()) {
                    skipped.incrementAndGet()
                } else {
                    action(item)
                    succeeded.incrementAndGet()
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so it counts as neither a failure nor a success, though
            // finally still reports progress.
            throw e
        } catch (error: Throwable) {
            // failed and firstError are shared by all jobs, so both change under the lock on
            // failed; only the first failure to take the lock is kept.
            synchronized(failed) {
                failed.add(item)
                if (firstError.element == null) {
                    firstError.element = ac.n_2.S(error)
                }
            }
            Unit
        } finally {
            // finished advances and onProgress runs under one lock, so a three-item batch reports
            // 1, 2 and 3 in order, whatever each outcome.
            synchronized(finished) { onProgress(++finished.element) }
        }
    }
}
