// Stand-in for the invented name app.sync.ServiceHost: a library node (not identified) that library case 4 of
// app/ui/screens/SuspendTask.kt (which the app never runs) drives: a channel of signals and a pending handle that is
// invalidated once per frame while it exists. A plain stand-in with the members read; receive takes its continuation
// as in compiled form.
package app.sync

import kotlin.coroutines.Continuation

interface ServiceHost {
    val pending: Pending?
    val signals: Signals?

    interface Pending {
        fun invalidate()
    }

    interface Signals {
        fun receive(continuation: Continuation<Any?>): Any?
    }
}
