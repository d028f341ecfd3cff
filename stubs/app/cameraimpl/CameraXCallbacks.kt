// Plain stand-ins for CameraX types (not served here) under the invented names that library cases of
// app/core/DispatchRunnable.kt read: StateObserver (kind 3, LiveDataObservable's observer adapter, a lifecycle
// Observer), ResultListener (kind 11, the listener SurfaceViewImplementation is handed with a surface request) and
// CameraCallback (kind 14, a capture callback added with its executor). They serve only library cases, which the app
// never runs.
package app.cameraimpl

import androidx.lifecycle.Observer

interface StateObserver : Observer<Any?>

interface ResultListener

interface CameraCallback
