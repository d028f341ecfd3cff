// Stand-in for the invented names holders.RequestNode, PendingRequest and RestoredStateHolder: library nodes and
// holders (bring-into-view request, saveable state holder) the library keeps private. Plain stand-ins with only the
// members app/ui2/ActionLambda.kt cases 10-12 (library cases the app never runs) use.
package holders

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import saving.SaverSpec
import saving.StateRegistry

interface RequestNode {
    var pendingHandle: Job?
}

interface PendingRequest {
    var continuation: CompletableDeferred<Unit>?
}

class RestoredStateHolder(val registry: StateRegistry, val restored: Map<*, *>, val spec: SaverSpec) {
    val activeKeys: MutableSet<Any?> = mutableSetOf()
}
