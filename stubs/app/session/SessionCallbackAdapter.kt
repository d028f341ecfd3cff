// Plain stand-in for the invented name app.session.SessionCallbackAdapter: a CameraX wrapper of a camera2 session state
// callback (CameraX is not served here) as the fallback library case of app/core/DispatchRunnable.kt reads it: the
// platform's CameraCaptureSession.StateCallback it forwards onSurfacePrepared to (the real one). It serves only that
// library case, which the app never runs.
package app.session

import android.hardware.camera2.CameraCaptureSession

interface SessionCallbackAdapter {
    val callback: CameraCaptureSession.StateCallback
}
