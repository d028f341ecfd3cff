// Stand-in for the invented name app.collections.PairList: the java.util.ArrayList of kotlin.Pair that the
// R8 outline StringFormatKt.addPair fills; SyncMap, the SnapshotStateMap a screen keeps its filters in; IdSet, the
// SnapshotStateList of the notification ids selected (RepoActionRunner).
package app.collections

typealias PairList = java.util.ArrayList<Pair<String, String>>

/** androidx.compose.runtime.snapshots.SnapshotStateMap (a screen's filter map kept in composition state). */
typealias SyncMap<K, V> = androidx.compose.runtime.snapshots.SnapshotStateMap<K, V>

/** androidx.compose.runtime.snapshots.SnapshotStateList of the selected notification ids (read raw, as in v2.IdSet). */
typealias IdSet = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
