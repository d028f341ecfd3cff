// Plain stand-ins for the invented names app.mutation.MutationGuard and app.mutation.MutationOwner: the private state
// of androidx.compose.foundation.MutatorMutex (its currentMutator reference and its Mutex) and its private Mutator
// (priority and job), as the first commit's copies of MutatorMutex.mutate read them (app/sync/SyncCoroutine runLoad and
// runPolicy; nothing calls either). tryMutateOrCancel is written as the library has it.
package app.mutation

import androidx.compose.foundation.MutatePriority
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** MutatorMutex.Mutator */
class MutationOwner(val priority: MutatePriority, val job: Job) {
    fun canInterrupt(other: MutationOwner) = priority >= other.priority

    fun cancel() = job.cancel()
}

/** MutatorMutex's private state. */
class MutationGuard {
    val currentOwner = AtomicReference<MutationOwner?>(null)
    val mutex = Mutex()

    /** MutatorMutex.tryMutateOrCancel(mutator) */
    fun tryMutateOrCancel(mutator: MutationOwner) {
        while (true) {
            val oldMutator = currentOwner.get()
            if (oldMutator == null || mutator.canInterrupt(oldMutator)) {
                if (currentOwner.compareAndSet(oldMutator, mutator)) {
                    oldMutator?.cancel()
                    break
                }
            } else {
                throw CancellationException("Current mutation had a higher priority")
            }
        }
    }

    /** MutatorMutex.currentMutator */
    val currentMutator: AtomicReference<MutationOwner?> get() = currentOwner
}
