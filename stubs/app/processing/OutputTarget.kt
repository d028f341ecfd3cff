// Plain stand-in for the invented name app.processing.OutputTarget: the CameraX surface edge (CameraX is not served
// here) that library case kind 8 of app/core/DispatchRunnable.kt hands on with an output entry. It serves only that
// library case, which the app never runs.
package app.processing

interface OutputTarget
