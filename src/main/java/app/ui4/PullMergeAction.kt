/*
 * Merges a pull request with the method, title and message from the confirm request and the pull's
 * head SHA, then may delete the head branch and show a toast with the outcome. If the merge call
 * throws, mergingState stays unchanged and the exception propagates.
 */
package app.ui4

import android.content.Context
import com.pelbevex.data.GitHub
import com.pelbevex.data.Pull
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import app.ui3.IssueUiUtils
import app.i18n.Strings

internal class PullMergeAction(
    private val owner: String,
    private val repo: String,
    private val number: Int,
    private val options: ConfirmRequest,
    private val pull: Pull,
    private val context: Context,
    private val mergingState: MutableState<Boolean>,
) {
    suspend fun run() {
        GitHub.merge(owner, repo, number, options.method, options.title, options.message, pull.head.sha)
        mergingState.value = false
        val head = pull.head.repo
        // The head branch is only deleted when requested and its repository is known.
        if (!options.destructive || head == null) return IssueUiUtils.showToast(context, Strings.text("已合并"))
        try {
            GitHub.deleteBranch(head.owner.login, head.name, pull.head.ref)
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            return IssueUiUtils.showToast(context, Strings.format("已合并，但删除分支失败：{0}", cause.message))
        }
        IssueUiUtils.showToast(context, Strings.format("已合并，并删除分支 {0}", pull.head.ref))
    }
}
