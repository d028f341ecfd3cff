// Plain stand-in for the invented name app.tasks.IndexedTask: an R8-merged class of library lambdas, of which library
// case kind 2 of app/core/DispatchRunnable.kt (CameraX's SurfaceViewImplementation, not served here) makes kind 1, the
// Runnable it adds to the SurfaceSyncGroup with the root surface control. Its body is CameraX's and not in the tree, so
// run does nothing; it serves only that library case, which the app never runs.
package app.tasks

class IndexedTask(@JvmField val kind: Int) : Runnable {
    override fun run() {}
}
