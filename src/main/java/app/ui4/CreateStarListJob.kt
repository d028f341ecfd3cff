/*
 * Creates a star list for an account and merges the new list into the screen's shared state
 * holders. run() first requires the repository's membership to be known and either starred or
 * pending. It then creates the list and drops the result if the session changed meanwhile;
 * otherwise it updates the cached lists and the selection and reopens the star-list dialog with
 * the same holders. loadingState is cleared on every path, and failures other than cancellation go
 * to errorState.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import app.nav.TaskRunner
import app.i18n.Strings
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.Repo
import com.pelbevex.data.RepositoryListMemberships
import com.pelbevex.data.Session
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserLists
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class CreateStarListJob(
    private val account: StarListAccount,
    private val listName: String,
    private val listDescription: String,
    private val isPrivate: Boolean,
    private val listState: TaskRunner<List<GitHubStarList>>,
    private val membershipState: MutableState<RepositoryListMemberships?>,
    private val pendingFlag: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val selectedIdsState: MutableState<Set<String>?>,
    private val baseIdsState: MutableState<Set<String>>,
    private val scope: CoroutineScope,
    private val reposState: MutableState<List<Repo>?>,
    private val repo: Repo,
    private val onDone: () -> Unit,
    private val context: Context,
    private val noticeState: MutableState<String?>,
    private val doneState: MutableState<Boolean>,
) {
    suspend fun run() {
        val currentMemberships = membershipState.value
        val pending = pendingFlag.value
        // && binds tighter than ||, so the job stops when memberships are null, or when the repo
        // is neither starred nor pending; starred false with pending true still proceeds.
        if (currentMemberships == null || !currentMemberships.starred && !pending) {
            errorState.value = Strings.text("仓库归属尚未确认，请返回后重试")
            loadingState.value = false
            return
        }
        try {
            val createdList = UserLists.create(account, listName, listDescription, isPrivate)
            // The signed-in account changed while the list was being created
            if (Session.generation != account.generation ||
                !account.login.equals(Session.login, ignoreCase = true)
            ) {
                // Returning here leaves the lists, the selection and the dialog untouched, while
                // the finally block still clears loadingState.
                return
            }
            val currentLists = listState.result
            if (currentLists != null) {
                // The new list is appended, and distinctBy keeps the first entry for each id, so
                // an id already present keeps its existing entry.
                listState.complete((currentLists + createdList).distinctBy { it.id })
            } else {
                // With no loaded lists, the runner is refreshed instead of being seeded with only
                // the new list.
                listState.refresh(true)
            }
            val selectedIds = selectedIdsState.value
            // A null selection falls back to baseIdsState. For example, base {a, b} with no
            // selection and new list c gives {a, b, c}.
            selectedIdsState.value = (selectedIds ?: baseIdsState.value) + createdList.id
            DiscussionComponents.openStarListDialog(
                scope,
                membershipState,
                reposState,
                account,
                repo,
                listState,
                onDone,
                baseIdsState,
                selectedIdsState,
                pendingFlag,
                context,
                errorState,
                noticeState,
            )
            doneState.value = false
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still ends as cancelled instead of being
            // shown as an error.
            throw e
        } catch (e: Exception) {
            errorState.value = ac.n_2.S(e)
        } finally {
            loadingState.value = false
        }
    }
}
