// Stand-in for R8's names in package ad (kotlinx.coroutines.flow): typealiases to the real types and extensions
// named as R8 left the members, each handing on to the real member. Statics are in y_2.kt.
package ad

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** kotlinx.coroutines.flow.MutableStateFlow */
typealias s_2 = MutableStateFlow<Any?>

/** kotlinx.coroutines.flow.StateFlowImpl, declared as MutableStateFlow */
typealias i0_2 = MutableStateFlow<Any?>

/** kotlinx.coroutines.flow.Flow */
typealias g0_2 = Flow<Any?>

/** StateFlowImpl.updateState(null, value), i.e. MutableStateFlow.value = value */
fun MutableStateFlow<Any?>.k(expected: Any?, value: Any?): Boolean {
    this.value = value
    return true
}

/** MutableStateFlow.compareAndSet(expect, update) */
fun MutableStateFlow<Any?>.i(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)

/** Flow.collect(collector) */
suspend fun Flow<Any?>.c(collector: FlowCollector<Any?>) = collect(collector)

/** StateFlow.collect(collector) (StateFlowImpl.collect after R8 devirtualised it; it never returns normally) */
suspend fun <T> kotlinx.coroutines.flow.StateFlow<T>.e(collector: FlowCollector<T>): Nothing = collect(collector)
