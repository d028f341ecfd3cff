// Stand-in for the invented name app.concurrent.JobCell: kotlinx.coroutines' Mutex (kotlinx.coroutines.sync.MutexImpl,
// internal, its owner field and updater private), as the cancellation-unlock lambda of its lock (library case kind 3
// of app/ui/screens/ComposeBlockLambda.kt) reads it: handleUpdater = the owner field's updater, clearHandle = unlock.
// A plain stand-in: it serves only that library case, which the app never runs (the real lambda lives in the library).
package app.concurrent

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class JobCell {
    /** The owner of the lock (MutexImpl.owner). */
    @Volatile @JvmField var owner: Any? = null

    /** Mutex.unlock(owner). */
    abstract fun clearHandle(owner: Any?)

    companion object {
        /** The updater of [owner] (MutexImpl's owner updater). */
        @JvmField val handleUpdater: AtomicReferenceFieldUpdater<JobCell, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(JobCell::class.java, Any::class.java, "owner")
    }
}
