// Plain stand-in for the invented name app.processing.SurfaceProcessor: CameraX's DefaultSurfaceProcessor (CameraX is
// not served here) as library cases kinds 6 and 7 of app/core/DispatchRunnable.kt read it: the flag that picks which of
// two runnables runs (kind 6) and its GL renderer, whose init is handle (kind 7). It serves only those library cases,
// which the app never runs.
package app.processing

import app.camera.FrameInput

interface SurfaceProcessor {
    val ready: Boolean
    val delegate: Renderer

    /** The GL renderer the processor sets up. */
    interface Renderer {
        fun handle(input: FrameInput?)
    }
}
