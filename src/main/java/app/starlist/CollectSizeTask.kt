/*
 * Starts two coroutines in the given scope: first one built from account, size and config, then,
 * after reading a value from the flow, one built from account, that value and config.
 */
package app.starlist

import app.ui.ReadmeFetchEffect
import app.ui.screens.AsyncTaskLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CollectSizeTask(
    private val flow: e1.n2_2,
    private val size: Long,
    private val coroutineScope: CoroutineScope,
    private val account: androidx.compose.runtime.MutableState<Boolean>,
    private val config: g1.j_2,
) {
    suspend fun run() {
        coroutineScope.launch(block = AsyncTaskLambda(account, size, config, 3))

        val n = flow.f()
        coroutineScope.launch(block = ReadmeFetchEffect(account, n, config))
    }
}
