// Stand-in for the invented name state.BooleanMap: androidx.compose.runtime.snapshots.SnapshotStateMap (the
// discussion's upvote stores, mutableStateMapOf()), as a typealias.
package state

typealias BooleanMap = androidx.compose.runtime.snapshots.SnapshotStateMap<String, Boolean>
