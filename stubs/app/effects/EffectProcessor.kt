// Plain stand-in for the invented name app.effects.EffectProcessor: a second CameraX surface processor (CameraX is not
// served here) with the same two lambdas as DefaultSurfaceProcessor (app/processing/SurfaceProcessor.kt), as library
// cases kinds 9 and 10 of app/core/DispatchRunnable.kt read it. It serves only those library cases, which the app never
// runs.
package app.effects

import app.camera.FrameInput

interface EffectProcessor {
    val ready: Boolean
    val delegate: Renderer

    /** The GL renderer the processor sets up. */
    interface Renderer {
        fun handle(input: FrameInput?)
    }
}
