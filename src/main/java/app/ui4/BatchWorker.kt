package app.ui4

import batch.BatchTask
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * Starts one worker per id of a batch, at most [limiter]'s permits at a time. A worker that
 * starts after a cancel (or after [stopFlag] is set) only counts its id as skipped; a failure is
 * kept in [failedIds] and [lastError].
 */
class BatchWorker(
    private val ids: List<String>,
    private val limiter: Semaphore,
    private val failedIds: MutableList<String>,
    private val lastError: Ref.ObjectRef<String>,
    private val stopFlag: Ref.BooleanRef,
    private val operation: BatchOperation,
    private val callback: BatchCallback,
    private val skipped: AtomicInteger,
    private val task: BatchTask,
    private val succeeded: AtomicInteger,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (id in ids) {
            scope.launch {
                limiter.withPermit {
                    if (stopFlag.element || task.cancelRequested()) {
                        stopFlag.element = true
                        skipped.incrementAndGet()
                        return@withPermit
                    }
                    val ok = try {
                        operation.run(id)
                        succeeded.incrementAndGet()
                        true
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        failedIds.add(id)
                        lastError.element = e.message ?: e.toString()
                        false
                    }
                    callback.finished(id, ok)
                }
            }
        }
    }
}
