/*
 * Waits until neither a batch nor a refresh is running, then reloads the star list once for each
 * new target version. The version is recorded before the update starts, so a later run with the
 * same target does nothing.
 */
package app.ui4

import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.StarListAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import g2.*

/** 星标列表同步：等待空闲后，在目标版本变化时重新加载 */
class StarListSyncJob(
    private val starList: GitHubStarList?,
    private val refreshHandler: PagingState,
    private val loadingState: androidx.compose.runtime.MutableState<Boolean>,
    private val refreshState: androidx.compose.runtime.MutableState<Boolean>,
    private val lastSyncTime: g2.d1_2,
    private val targetVersion: androidx.compose.runtime.MutableState<Long>,
    private val scope: CoroutineScope,
    private val account: StarListAccount?,
    private val listName: String,
    private val filterState: androidx.compose.runtime.MutableState<Any?>,
    private val sortState: androidx.compose.runtime.MutableState<Any?>,
    private val queryState: androidx.compose.runtime.MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // 每 30 毫秒轮询一次，直到两个状态都空闲
        while (StarListBatch.isSet(loadingState) || refreshState.value) {
            delay(30)
        }
        // For example, with lastSyncTime at 5 and target 6, lastSyncTime becomes 6 and the update
        // launches. Run again with target still 6, it skips.
        if (lastSyncTime.g() != targetVersion.value) {
            lastSyncTime.i(targetVersion.value)
            // The batch update launches even when starList is null; only the paging reload below
            // depends on it.
            StarListBatch.launchUpdate(
                scope, refreshState, loadingState, account, listName,
                filterState, sortState, queryState
            )
            if (starList != null) {
                // load(true) runs after launchUpdate has been started, not after it finishes.
                refreshHandler.load(true)
            }
        }
    }
}
