// Plain stand-in for the invented name app.preview.SurfaceViewPreview: CameraX's SurfaceViewImplementation (CameraX is
// not served here) as library case kind 11 of app/core/DispatchRunnable.kt reads it: its SurfaceView and its surface
// callback with the request state it keeps. It serves only that library case, which the app never runs.
package app.preview

import android.util.Size
import android.view.SurfaceView
import app.camera.ActivityUtils
import app.cameraimpl.ResultListener

interface SurfaceViewPreview {
    val surfaceView: SurfaceView
    val surfaceCallback: SurfaceCallback

    /** The SurfaceHolder callback that answers surface requests. */
    interface SurfaceCallback {
        val owner: SurfaceViewPreview
        var closed: Boolean
        var request: ActivityUtils?
        var listener: ResultListener?
        var targetSize: Size?
        var attached: Boolean

        fun reset()

        fun tryComplete(): Boolean
    }
}
