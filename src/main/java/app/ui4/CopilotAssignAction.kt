/*
 * Runs one Copilot assignment request for an issue as a suspending function object and reports the
 * outcome. A new assignment shows a toast and calls refresh(true) on the callback, an existing
 * assignment only shows a toast, and Unavailable sets the unavailable flag. The assigning flag is
 * cleared once assign returns, whatever the result; if assign throws, it is left unchanged.
 */
package app.ui4

import android.content.Context
import app.nav.TaskRunner
import app.i18n.Strings
import app.ui3.IssueUiUtils
import androidx.compose.runtime.MutableState
import com.pelbevex.data.CopilotAssign

class CopilotAssignAction(
    private val owner: String,
    private val repo: String,
    private val number: Int,
    private val context: Context,
    private val callback: TaskRunner<*>,
    private val unavailable: MutableState<Boolean>,
    private val assigning: MutableState<Boolean>
) : suspend () -> Unit {
    /** As DraftAction kind 1 builds it, in compiled form: [completion] is unused (null). */
    constructor(
        owner: String, repo: String, number: Int, context: Context, callback: TaskRunner<*>, unavailable: MutableState<Boolean>,
        assigning: MutableState<Boolean>, completion: kotlin.coroutines.Continuation<*>?,
    ) : this(owner, repo, number, context, callback, unavailable, assigning)

    /**
     * Any other Result value matches none of the three branches and only clears assigning.
     */
    override suspend fun invoke() {
        val result = CopilotAssign.assign(owner, repo, number)
        if (result == CopilotAssign.Result.Assigned) {
            val message = Strings.get("已指派给 Copilot，它会创建分支并提交 Pull Request")
            IssueUiUtils.showToast(context, message)
            // Only a fresh assignment calls refresh(true); the other outcomes leave the loaded
            // data as it is.
            callback.refresh(true)
        } else if (result == CopilotAssign.Result.AlreadyAssigned) {
            val message = Strings.get("Copilot 已是指派人")
            IssueUiUtils.showToast(context, message)
        } else if (result == CopilotAssign.Result.Unavailable) {
            unavailable.value = true
        }
        
        // Reached after every branch, including Unavailable, but not when assign throws.
        assigning.value = false
    }
}
