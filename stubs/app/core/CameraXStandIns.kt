// Plain stand-ins for CameraX classes (not served here, see README "Libraries that are not served") under the invented
// names that library cases of app/core/DispatchRunnable.kt read: RequestMonitor and DragScope (kind 0, camera-camera2's
// RequestMonitor dropping a finished request), SurfaceSyncHolder (kind 2, camera-view's SurfaceViewImplementation
// recording its SurfaceSyncGroup) and ObserverHolder (kind 3, camera-core's LiveDataObservable). Only the members those
// cases touch; they serve only library cases, which the app never runs.
package app.core

import android.window.SurfaceSyncGroup
import androidx.lifecycle.LiveData
import app.requests.PendingRequest

/** CameraX RequestMonitor: the requests it still waits for. */
interface RequestMonitor {
    val pending: MutableList<PendingRequest?>
}

/** The request listener that RequestMonitor logs as done. */
interface DragScope

/** CameraX SurfaceViewImplementation: the sync group it records for the root surface control. */
interface SurfaceSyncHolder {
    var syncGroup: SurfaceSyncGroup?
}

/** CameraX LiveDataObservable: the LiveData it wraps. */
interface ObserverHolder {
    val observable: LiveData<Any?>
}
