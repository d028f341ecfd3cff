// Stand-in for the invented name flow.FlowCollectorJob: kotlinx.coroutines' SharedFlowImpl, the one MutableSharedFlow
// implementation R8 cast the stylus handwriting trigger to in library case 1 of app/ui/SideEffectLambda.java; trySend
// is its tryEmit, and it hands on to the real one. It serves only that library case, which the app never runs.
package flow

import kotlinx.coroutines.flow.MutableSharedFlow

class FlowCollectorJob(private val flow: MutableSharedFlow<Unit>) : FlowHandle {
    fun trySend(value: Unit): Boolean = flow.tryEmit(value)
}
