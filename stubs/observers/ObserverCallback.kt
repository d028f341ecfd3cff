// Stand-in for an R8-merged lambda class of androidx.compose.runtime.snapshots.SnapshotStateObserver under the invented
// name observers.ObserverCallback (kind 3: the `{ sendNotifications() }` block handed to the observer's executor; the
// real sendNotifications is private). It serves only a library case (app.nav2.ComposeLambda kind 2) that the app
// never runs, so it runs nothing.
package observers

class ObserverCallback(val kind: Int, val target: Any?) : () -> Unit {
    override fun invoke() {}
}
