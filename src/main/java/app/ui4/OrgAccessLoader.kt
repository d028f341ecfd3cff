package app.ui4

import androidx.compose.runtime.MutableState
import app.dispatch.errorMessage
import com.pelbevex.data.OrganizationAccess
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class OrgAccessLoader(
    val organization: String,
    val listState: MutableState<List<OrganizationAccess.Check>?>,
    val errorState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /** The form the check button builds (GithubActionLambda kind 9), a coroutine body with its completion. */
    constructor(
        organization: String,
        listState: MutableState<List<OrganizationAccess.Check>?>,
        errorState: MutableState<String?>,
        loadingState: MutableState<Boolean>,
        completion: Continuation<*>?,
    ) : this(organization, listState, errorState, loadingState)

    /** Run as a coroutine body: the check, in the scope it was launched in. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * Cancellation is rethrown so the coroutine stops properly instead of being reported as an
     * error. Every other failure goes to errorState and leaves listState unchanged. loadingState
     * is cleared on success, failure and cancellation alike.
     */
    suspend fun load() {
        try {
            listState.value = OrganizationAccess.check(organization)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            errorState.value = errorMessage(e)
        } finally {
            loadingState.value = false
        }
    }
}
