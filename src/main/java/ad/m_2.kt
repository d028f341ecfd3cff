package ad

import app.ui4.PagingState
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged class of the app's `collect { }` lambdas (R8 kept the name ad.m_2): [variant] picks
 * the body, [captured] is what that body closed over. Written so far: 3 (star list paging: load
 * the next page whenever the snapshot says so). The other variants (2 MainActivity, 4
 * ContributorPager, 5 StateRelay, 6 StateSink, 8 and 9 Compose internals) are built by
 * app/background/SuspendTaskLambda.kt and are not written yet.
 */
class m_2(private val variant: Int, private val captured: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            3 -> if (value == true) (captured as PagingState).load(false)
            else -> throw IllegalArgumentException("collector variant $variant is not written")
        }
    }

    /** [emit] under R8's name, as the decompiled continuation re-enters it. */
    suspend fun a(value: Any?) = emit(value)
}
