// Plain stand-in for the invented name app.internal.CameraImpl: a CameraX camera-camera2 class (CameraX is not served
// here; library-copies.tsv reads it as Camera2CameraImpl) as library case kind 14 of app/core/DispatchRunnable.kt reads
// it: the callback set it adds a capture callback and that callback's executor to. It serves only that library case,
// which the app never runs.
package app.internal

import app.cameraimpl.CameraCallback
import java.util.concurrent.Executor

interface CameraImpl {
    val callbackRegistry: CallbackRegistry

    /** The callbacks and the executor each one runs on. */
    interface CallbackRegistry {
        val callbackSet: Set<CameraCallback?>
        val executors: Map<CameraCallback?, Executor?>
    }
}
