// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateObserver under the invented name snapshots.StateObserver,
// with the members its apply-observer lambda reads (pendingChanges, drainChanges, onChangedExecutor), which the real
// class keeps private. It serves only a library case (app.nav2.ComposeLambda kind 2, the apply observer that merges
// change sets) that the app never runs.
package snapshots

import java.util.concurrent.atomic.AtomicReference

class StateObserver(val onChangedExecutor: (() -> Unit) -> Unit) {
    /** The change batches not yet handed on: null, one Set, or a List of Sets. */
    val pendingChanges = AtomicReference<Any?>(null)

    /** Takes the pending batches; true when there were any. */
    fun drainChanges(): Boolean = pendingChanges.getAndSet(null) != null
}
