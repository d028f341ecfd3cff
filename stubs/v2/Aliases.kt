// Stand-in for R8's package v2 (androidx.compose.runtime.snapshots) as used from Kotlin: each minified type as a
// typealias of the real type.

package v2

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

/** androidx.compose.runtime.snapshots.SnapshotIdSet (internal to the runtime; read by library cases that copy it). */
@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
internal typealias m_2 = androidx.compose.runtime.snapshots.SnapshotIdSet

/** SnapshotStateMap, used raw by the callers. */
typealias w_2 = SnapshotStateMap<Any?, Any?>
/** SnapshotStateMap of a file path to a flag, under the invented name v2.RemoteIndex (SyncPlanner). */
typealias RemoteIndex = SnapshotStateMap<String, Boolean>
/** SnapshotStateList of the ids selected on the notifications screen, under the invented name v2.IdSet (ContentBuilder). */
typealias IdSet = SnapshotStateList<Any?>
/** SnapshotStateList, used raw by the callers. */
typealias t_2 = SnapshotStateList<Any?>

/** SnapshotStateList() with the element type the caller names (`v2.t_2<String>()`). */
fun <T> t_2(): SnapshotStateList<T> = SnapshotStateList()

/** SnapshotStateMap() with the key and value types the caller names (`v2.w_2<String, Boolean>()`). */
fun <K, V> w_2(): SnapshotStateMap<K, V> = SnapshotStateMap()

/** SnapshotStateObserver.clear() (R8: a()). */
fun androidx.compose.runtime.snapshots.SnapshotStateObserver.a() = clear()

/** Snapshot.readObserver (R8: e()). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun androidx.compose.runtime.snapshots.Snapshot.e(): ((Any) -> Unit)? = readObserver
