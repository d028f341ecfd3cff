// Stand-in for R8's name v2.o_2: androidx.compose.runtime.snapshots.SnapshotKt's globals, read by library cases of
// mixed files (the snapshot-id counter, the global write observers, GlobalSnapshotManager's apply loop) that the app
// never runs. c hands on to the runtime's own lock (internal); the runtime keeps the other globals private, so e, i
// and j are plain stand-ins, and a() hands on to the public Snapshot.sendApplyNotifications().
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package v2

import androidx.compose.runtime.snapshots.Snapshot

object o_2 {
    /** SnapshotKt.lock */
    @JvmField
    val c: Any = androidx.compose.runtime.snapshots.lock

    /** SnapshotKt.nextSnapshotId (private in the runtime: a plain counter here) */
    @JvmField
    var e: Long = 0

    /** SnapshotKt.globalWriteObservers (private in the runtime: none registered here) */
    @JvmField
    var i: List<(Any) -> Unit> = emptyList()

    /** SnapshotKt.globalSnapshot (private in the runtime): its modified set, h */
    @JvmField
    val j = GlobalSnapshot()

    /** The global snapshot's modified set (none here). */
    class GlobalSnapshot {
        @JvmField
        var h: androidx.collection.ScatterSet<Any?>? = null
    }

    /** SnapshotKt.advanceGlobalSnapshot(), as Snapshot.sendApplyNotifications() runs it */
    @JvmStatic
    fun a() = Snapshot.sendApplyNotifications()
}
