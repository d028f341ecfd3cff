package app.ui2

import androidx.compose.runtime.MutableState
import app.dispatch.errorMessage
import app.ui4.StarListReadCoroutine
import com.pelbevex.data.LocalStarList
import com.pelbevex.data.LocalStarListsStore
import com.pelbevex.data.StarListAccount
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reloads [account]'s local star lists (kind 9; launched in a screen's scope by GithubActionLambda kind 0): the
 * lists [store] holds, read off the main thread (StarListReadCoroutine), go to [lists]
 * and clear [error]; a failed read (the account switched or signed out, unreadable storage) leaves [lists] as it
 * was and puts its message in [error].
 */
class StarListSync(
    private val store: LocalStarListsStore,
    private val account: StarListAccount,
    private val lists: MutableState<List<LocalStarList>>,
    private val error: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            @Suppress("UNCHECKED_CAST")
            lists.value = withContext(
                Dispatchers.IO,
                StarListReadCoroutine(store, account, null, 0) as suspend CoroutineScope.() -> List<LocalStarList>,
            )
            error.value = null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = e.errorMessage()
        }
    }
}
