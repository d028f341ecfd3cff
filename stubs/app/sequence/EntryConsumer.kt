// Plain stand-in for the invented name app.sequence.EntryConsumer: a CameraX surface processor node (CameraX is not
// served here) as library case kind 8 of app/core/DispatchRunnable.kt calls it: the private step it runs with a surface
// edge and one output entry. It serves only that library case, which the app never runs.
package app.sequence

import app.processing.OutputTarget

interface EntryConsumer {
    fun handleEntry(target: OutputTarget?, entry: Map.Entry<*, *>?)
}
