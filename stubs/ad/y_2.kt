// Stand-in for R8's name ad.y_2: statics of kotlinx.coroutines.flow (StateFlowKt.MutableStateFlow, FlowKt.first, FlowKt.distinctUntilChanged)
// that R8 merged into one class, each handing on to the real one.
@file:Suppress("UNCHECKED_CAST")

package ad

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

object y_2 {
    /** StateFlowKt.MutableStateFlow(value) */
    @JvmStatic
    fun b(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    /** FlowKt.distinctUntilChanged(flow) (read from its one caller, SuspendTaskLambda kind 0: a snapshotFlow collected) */
    @JvmStatic
    fun f(flow: Flow<*>): Flow<Any?> = (flow as Flow<Any?>).distinctUntilChanged()

    /** FlowKt.first(flow, predicate), the predicate given as a compiled suspend lambda object */
    @JvmStatic
    suspend fun i(flow: Flow<*>, predicate: Function2<*, *, *>): Any? =
        (flow as Flow<Any?>).first(predicate as suspend (Any?) -> Boolean)
}
