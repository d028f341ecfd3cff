/*
 * Sends a repository's star-list membership to the server and keeps the Compose state in step with
 * the result. update keeps sending while pendingState differs from the last set sent, and shows a
 * toast for each change. On success it clears jobState, and on an error it stores a message there.
 * When the run ends normally or with an error, it clears runningFlag and may call onDone again.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserLists
import java.util.concurrent.CancellationException
import app.nav.TaskRunner
import app.ui3.IssueUiUtils

class StarListUpdater(
    private val account: StarListAccount,
    private val repo: Repo,
    private val labelsState: TaskRunner<List<GitHubStarList>>,
    private val onDone: () -> Unit,
    private val starsState: MutableState<Set<String>>,
    private val pendingState: MutableState<Set<String>?>,
    private val sendingState: MutableState<Boolean>,
    private val context: Context,
    private val jobState: MutableState<String?>,
    private val runningFlag: MutableState<Boolean>,
    private val cancelledFlag: MutableState<Boolean>
) {
    suspend fun update() {
        var failed = false
        try {
            var previous = starsState.value
            while (true) {
                // Nothing left to apply: leave without touching the job state
                val desired = pendingState.value
                if (desired == null || desired == previous) return

                val before = starsState.value
                val result = UserLists.setRepositoryLists(
                    account,
                    repo.owner.login,
                    repo.name,
                    desired,
                    previous,
                    ProfileComposables.isEnabled(sendingState)
                )
                // previous holds the last set sent, so later edits are compared with what was
                // requested rather than with the server's answer.
                previous = desired
                starsState.value = result
                ProfileComposables.describeStarListChanges(before, result, labelsState.result.orEmpty())?.let {
                    IssueUiUtils.showToast(context, it)
                }
                pendingState.value = ProfileComposables.pickDifferent(previous, pendingState.value ?: previous, result)
                // Once the pending set matches the server result there is nothing newer to send;
                // otherwise the loop sends again.
                if (pendingState.value == result) break
            }
            jobState.value = null
        } catch (e: CancellationException) {
            // Rethrown so that cancellation never lands in jobState as an error.
            throw e
        } catch (exception: Exception) {
            failed = true
            jobState.value = ac.n_2.S(exception)
        } finally {
            runningFlag.value = false
            // Read before it is cleared, so a cancel request raised during this run causes exactly
            // one rerun, but none after a failure.
            val shouldRequeue = cancelledFlag.value && !failed
            cancelledFlag.value = false
            if (shouldRequeue) onDone()
        }
    }
}
