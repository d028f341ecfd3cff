// Stand-in for the invented package app.concurrent (kotlinx.coroutines names read by the library cases of
// app/ui/screens/ComposeBlockLambda.kt): JobOwner = the owner object a Mutex is locked with (any object), JobHandle =
// kotlinx.coroutines.DisposableHandle (its dispose() is the real one); and Completer = androidx.concurrent.futures'
// CallbackToFutureAdapter.Completer (set / setException), as app/core/DispatchRunnable.kt's CameraX cases read it.
package app.concurrent

typealias JobOwner = Any

typealias JobHandle = kotlinx.coroutines.DisposableHandle

typealias Completer = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>
