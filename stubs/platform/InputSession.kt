// Stand-in for the invented name platform.InputSession: compose-ui's text input session request (internal) that
// library case 5 of actions/ToggleFavoriteAction.kt (starting a platform text input session, which the app never
// runs) reads: whether it is ready, its handler, its start and stop listeners and the active session it records.
// A plain stand-in with those members.
package platform

abstract class InputSession {
    abstract fun isReady(): Boolean
    abstract val handler: Any?
    abstract val startListener: Any?
    abstract val stopListener: Any?
    abstract var active: Any?
}
