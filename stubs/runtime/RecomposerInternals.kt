// Stand-in for the Compose runtime internals that app/ui2/ActionLambda.kt cases 2-5 (library cases the app never
// runs) use: the invented names runtime.InvalidationTracker, Observation and RecordingScope (the read observation and
// invalidation bookkeeping of the snapshot-flow manager that app/state/ResourceDispatcher.java copies: the observers
// are its subscribers' channels, coroutines.Resumable), and Recomposer's private lock, closeCause and state update. Plain
// stand-ins with only the members read there.
package runtime

import androidx.compose.runtime.Recomposer
import coroutines.Resumable
import kotlinx.coroutines.flow.Flow

class Observation(val key: Any?, val scope: Resumable)

interface InvalidationTracker {
    val observations: MutableList<Observation>
    val pending: Map<Any?, Any?>
    val invalidated: MutableSet<Resumable>
}

interface RecordingScope {
    fun record(value: Any?)
}

/** Recomposer's private stateLock: plain stand-in, the recomposer itself. */
val Recomposer.lock: Any get() = this

/** Recomposer's private closeCause: plain stand-in, holds nothing. */
var Recomposer.closeCause: Throwable?
    get() = null
    set(@Suppress("UNUSED_PARAMETER") value) {}

/** The private state flow's update: plain stand-in, does nothing. */
fun Flow<Recomposer.State>.updateState(@Suppress("UNUSED_PARAMETER") expected: Any?, @Suppress("UNUSED_PARAMETER") state: Recomposer.State) {}
