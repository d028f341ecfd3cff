// Plain stand-in for the invented name app.camera.ActivityUtils: CameraX's SurfaceRequest (CameraX is not served here)
// as library case kind 11 of app/core/DispatchRunnable.kt (SurfaceViewImplementation taking a surface request) reads
// it: its resolution, willNotProvideSurface, and the completer of its surface. It serves only that library case, which
// the app never runs.
package app.camera

import android.util.Size
import app.concurrent.Completer

interface ActivityUtils {
    val resolution: Size
    val completer: Completer

    fun willNotProvideSurface()
}
