package app.ui4

import androidx.compose.runtime.MutableState
import app.dispatch.errorMessage
import com.pelbevex.data.OrganizationAccess
import java.util.concurrent.CancellationException

class OrgAccessLoader(
    val organization: String,
    val listState: MutableState<List<String>?>,
    val errorState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
) {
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
