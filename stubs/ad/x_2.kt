// Stand-in for R8's name ad.x_2: a concrete kotlinx.coroutines Flow (SharedFlowImpl/StateFlowImpl) whose collect R8
// devirtualised into a static (k), handing on to the real Flow.collect. It serves only library case 17 of
// app/background/SuspendTaskLambda.kt, which the app never runs.
package ad

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface x_2 : Flow<Any?> {
    companion object {
        /** flow.collect(collector) */
        @JvmStatic
        suspend fun k(flow: Flow<Any?>, collector: FlowCollector<Any?>) = flow.collect(collector)
    }
}
