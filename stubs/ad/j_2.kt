// Stand-in for R8's name ad.j_2: a group of FlowCollector lambdas R8 merged into one class, the variant picks which.
// The one a Kotlin caller builds: 3, the collector of app/ui3/GitHubBackgroundAction.kt's collectState (a compose
// animation produceState case the app never runs; its body is not in the tree): a plain stand-in that puts each
// collected value into the state.
package ad

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class j_2(
    private val scope: Any?,
    private val source: Any?,
    private val state: MutableState<*>,
    private val variant: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (state as MutableState<Any?>).value = value
    }
}
