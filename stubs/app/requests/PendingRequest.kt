// Plain stand-in for the invented name app.requests.PendingRequest: a request that CameraX's RequestMonitor (CameraX is
// not served here) keeps until it is done, as library case kind 0 of app/core/DispatchRunnable.kt removes it. It serves
// only that library case, which the app never runs.
package app.requests

interface PendingRequest
