// Stand-in for the invented names coroutines.Resumable and coroutines.ResumableTask used from Kotlin: kotlinx.coroutines'
// SendChannel<Unit> and Channel<Unit>, the channels app/ui2/ActionLambda.kt's library cases notify (case 2 and 3: the
// snapshot-flow subscribers; case 20: glance's global snapshot monitor); resume hands on to SendChannel.trySend.
package coroutines

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

typealias Resumable = SendChannel<Unit>

typealias ResumableTask = Channel<Unit>

/** SendChannel.trySend */
fun SendChannel<Unit>.resume(value: Unit) {
    trySend(value)
}
