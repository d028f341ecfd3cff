/*
 * Saves one kind of issue metadata to GitHub and reports the outcome with a toast. A
 * SaveIssueMetadata holds everything a single save needs and runs when it is invoked from a
 * coroutine. The value of kind selects labels, assignees or reviewers, and any other value saves
 * the milestone. On success, onSaved and then onDone run. On failure, the error message is shown.
 * In every case savingState returns to false.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.pelbevex.data.GitHub
import app.ui3.IssueUiUtils.showToast
import app.i18n.localized
import kotlinx.coroutines.CancellationException

class SaveIssueMetadata(
    val kind: String,
    val owner: String,
    val repo: String,
    val number: Int,
    val values: List<String>,
    val store: SnapshotStateList<String>,
    val onSaved: () -> Unit,
    val context: Context,
    val onDone: () -> Unit,
    val savingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        try {
            // The milestone is the first value parsed as an Int. An empty list or text that is not
            // a number sends null, and ["7"] sends 7.
            when (kind) {
                "labels" -> GitHub.setLabels(owner, repo, number, values)
                "assignees" -> GitHub.setAssignees(owner, repo, number, values)
                "reviewers" -> saveReviewers(
                    store,
                    values,
                    { logins -> GitHub.requestReviewers(owner, repo, number, logins) },
                    { logins -> GitHub.removeReviewers(owner, repo, number, logins) },
                    onSaved,
                )
                else -> GitHub.setMilestone(
                    owner,
                    repo,
                    number,
                    values.firstOrNull()?.toIntOrNull(),
                )
            }
            showToast(context, localized("已保存"))
            // saveReviewers is handed onSaved itself
            if (kind != "reviewers") onSaved()
            onDone()
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so a cancelled save shows no error toast. The finally
            // block still clears savingState.
            throw e
        } catch (e: Throwable) {
            showToast(context, e.message ?: localized("保存失败（可能没有权限）"))
        } finally {
            savingState.value = false
        }
    }
}
