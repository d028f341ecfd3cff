// Stand-in for invented type names of androidx.compose.runtime.snapshots used from Kotlin: typealiases of the real types.
package snapshot

typealias StateList<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
