// Stand-in for R8's package v2 (androidx.compose.runtime.snapshots) as used from Kotlin: each minified type as a
// typealias of the real type.

package v2

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap

/** SnapshotStateMap, used raw by the callers. */
typealias w_2 = SnapshotStateMap<Any?, Any?>
/** SnapshotStateList, used raw by the callers. */
typealias t_2 = SnapshotStateList<Any?>

/** Snapshot.readObserver (R8: e()). */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun androidx.compose.runtime.snapshots.Snapshot.e(): ((Any) -> Unit)? = readObserver
