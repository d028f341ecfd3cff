// Stand-in for R8's name y3.m0_2: compose-ui's owner of the platform text input service (internal; its field S holds
// the session registry a and the current-session holder b). A plain stand-in: it serves only library case 20 of
// app/background/SuspendTaskLambda.kt, which the app never runs.
package y3

import java.util.concurrent.atomic.AtomicReference

class m0_2 {
    @JvmField val S = Observer()

    class Observer {
        @JvmField val a = Registry()
        @JvmField val b = AtomicReference<Any?>()
    }

    class Registry {
        fun c() {}
    }
}
