// Stand-in for the invented name app.util.IdSet (v2.IdSet, app.collections.IdSet elsewhere): the Compose snapshot set
// of notification ids, androidx.compose.runtime.snapshots.SnapshotStateSet.
package app.util

typealias IdSet = androidx.compose.runtime.snapshots.SnapshotStateSet<String>
