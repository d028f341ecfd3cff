package app.ui4

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.pelbevex.data.GitHub
import com.pelbevex.data.Repo
import com.pelbevex.data.Session
import com.pelbevex.data.StarListAccount

import app.i18n.Strings
import app.dispatch.errorMessage as toError
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads the next page of starred repositories for [account] and appends it to
 * [items] without repeating an id. Fails when the signed-in account changed
 * since the list was opened.
 */
class StarredReposLoader(
    private val account: StarListAccount,
    private val listState: MutableIntState,
    private val items: MutableState<List<Repo>>,
    private val endReached: MutableState<Boolean>,
    private val error: MutableState<Any?>,
    private val isLoading: MutableState<Boolean>
) {
    /**
     * Errors are stored in error instead of being thrown, cancellation excepted, and isLoading is
     * cleared on every exit.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val session = Session
            // The session is checked before the request, so no call is made for an account that
            // has signed out or been switched.
            if (session.generation != account.generation || !account.login.equals(session.login, true) || session.token == null) {
                throw IllegalStateException(Strings.localize("账号已切换，请重新打开列表").toString())
            }
            val nextPage = listState.intValue + 1
            val fresh = GitHub.starred(null, nextPage, false)
            val session1 = Session
            // It is checked again after the request, so a page fetched under a previous session is
            // dropped rather than merged.
            if (session1.generation != account.generation || !account.login.equals(session1.login, true) || session1.token == null) {
                throw IllegalStateException(Strings.localize("账号已切换，请重新打开列表").toString())
            }
            // Merging by id keeps the first copy, so entries already shown stay where they are
            // when pages overlap.
            items.value = (items.value + fresh).distinctBy { it.id }
            // The page counter advances only after a successful merge, so a failed load retries
            // the same page.
            listState.intValue = nextPage
            // A short page or the page cap ends the list
            endReached.value = if (fresh.size >= 100 && listState.intValue < 100) false else true
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that the coroutine actually stops instead of reporting
            // it as a load error.
            throw e
        } catch (e: Exception) {
            error.value = e.toError()
        } finally {
            isLoading.value = false
        }
    }
}
