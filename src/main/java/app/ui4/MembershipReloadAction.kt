package app.ui4

import androidx.compose.runtime.MutableState
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserLists
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reads which of the viewer's GitHub lists hold [repo] (UserLists.memberships) for AddToListSheet: the sheet's first
 * read and its retry (kind 7). While a save runs ([saving]) nothing is read; the read clears the edited selection,
 * and a failure lands in [lookupError].
 */
class MembershipReloadAction(
    private val scope: CoroutineScope,
    private val saving: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val membership: MutableState<Any?>,
    private val lookupError: MutableState<Any?>,
    private val account: StarListAccount,
    private val repo: Repo,
    private val savedIds: MutableState<Any?>,
    private val selection: MutableState<Any?>,
    private val saveError: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (saving.value == true || loading.value == true) return
        loading.value = true
        lookupError.value = null
        scope.launch {
            try {
                val read = UserLists.memberships(account, repo.owner.login, repo.name)
                membership.value = read
                savedIds.value = read.memberships
                selection.value = null
                saveError.value = null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                lookupError.value = ac.n_2.S(e)
            } finally {
                loading.value = false
            }
        }
    }
}
