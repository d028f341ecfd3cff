// Plain stand-in for the invented name app.camera.FrameInput: the CameraX value (CameraX is not served here) that the
// GL renderers of library cases kinds 7 and 9 of app/core/DispatchRunnable.kt are set up with. It serves only those
// library cases, which the app never runs.
package app.camera

interface FrameInput
