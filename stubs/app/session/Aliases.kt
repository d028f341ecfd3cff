// Stand-in for invented uses in package app.session as the fallback library case of app/core/DispatchRunnable.kt (a
// CameraX session-callback wrapper forwarding onSurfacePrepared) makes them: the decompiled call hands the platform's
// CameraCaptureSession.StateCallback.onSurfacePrepared nullable arguments, so this extension takes them and hands on to
// the real one, whose parameters are non-null.
package app.session

import android.hardware.camera2.CameraCaptureSession
import android.view.Surface

/** CameraCaptureSession.StateCallback.onSurfacePrepared(session, surface) */
fun CameraCaptureSession.StateCallback.onSurfacePrepared(session: CameraCaptureSession?, surface: Surface?) =
    onSurfacePrepared(session!!, surface!!)
