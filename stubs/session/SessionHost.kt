// Stand-in for the invented name session.SessionHost: compose-ui's holder of the platform text input sessions
// (internal): a registry sessions are registered with, and the current active session. A plain stand-in: it serves
// only library case 5 of actions/ToggleFavoriteAction.kt, which the app never runs.
package session

import java.util.concurrent.atomic.AtomicReference

abstract class SessionHost {
    abstract val registry: Registry
    abstract val current: AtomicReference<Any?>

    abstract class Registry {
        abstract fun register(config: Any?, options: Any?, callback: Any?, stopListener: Any?)
    }
}
