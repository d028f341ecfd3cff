// Stand-in for what app/ui/screens/SuspendTask.kt reads as `source.events()` in its library cases 2, 7 and 13 (an
// InteractionSource's interactions, collected by foundation's indication and link-state observers, which the app never
// runs): the flow of interactions with collect in its compiled form (the continuation passed in), handing on to the
// real Flow.collect.
@file:Suppress("UNCHECKED_CAST")

package app.ui.screens

import androidx.compose.foundation.interaction.Interaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class InteractionFlow(@JvmField val flow: Flow<Interaction>) {
    fun collect(collector: Any?, continuation: Continuation<Any?>): Any? {
        val run: suspend () -> Any? = { flow.collect(collector as FlowCollector<Interaction>) }
        return run.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** An interaction source, under the member names these library cases read. */
    interface Source {
        fun events(): InteractionFlow
    }
}
