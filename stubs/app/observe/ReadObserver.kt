// Stand-ins for invented names in package app.observe: ObservableSet is androidx.compose.runtime.snapshots.SnapshotStateSet
// (a selection set the screens keep in composition state); ReadObserver is a plain stand-in for
// androidx.compose.runtime.snapshots.SnapshotStateObserver's private state (lock, sendingNotifications, observedScopeMaps
// with their invalidated sets and onChanged callbacks, drainChanges) as the first commit's copy of its
// sendNotifications reads it (app/screen/TaskRunner kind 3), which nothing of the app builds.
package app.observe

/** androidx.compose.runtime.snapshots.SnapshotStateSet */
typealias ObservableSet<T> = androidx.compose.runtime.snapshots.SnapshotStateSet<T>

/** SnapshotStateObserver.ObservedScopeMap: the scopes invalidated since the last notification and the callback. */
class ObservedScope(val onChanged: (Any) -> Unit) {
    val invalidated: MutableSet<Any> = mutableSetOf()
}

/** SnapshotStateObserver's notification state. */
class ReadObserver {
    val lock = Any()
    var isSending = false
    val observedScopes: MutableList<ObservedScope> = mutableListOf()

    /** drainChanges(): whether changes arrived that still need sending; the stand-in receives none. */
    fun drainChanges(): Boolean = false
}
