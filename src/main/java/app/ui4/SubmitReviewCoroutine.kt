/*
 * Submits a pull request review through GitHub and then shows a confirmation toast.
 * SubmitReviewCoroutine carries the arguments so the call can run as a suspend block.
 */
package app.ui4

import android.content.Context
import com.pelbevex.data.GitHub
import app.ui3.IssueUiUtils as ToastUtils
import app.i18n.Strings

private suspend fun submitReviewCoroutine(owner: String, repo: String, prNumber: Int, event: String, body: String, context: Context) {
    // If submitReview throws, the toast is skipped and the exception reaches the caller.
    GitHub.submitReview(owner, repo, prNumber, event, body)
    ToastUtils.showToast(context, Strings.label("审查已提交"))
}

/** [submitReviewCoroutine] as the suspend block the review dialog (EventCallbackLambda) hands to its request runner. */
class SubmitReviewCoroutine(
    private val owner: String,
    private val repo: String,
    private val prNumber: Int,
    private val event: String,
    private val body: String,
    private val context: Context,
) : suspend () -> Unit {
    override suspend fun invoke() = submitReviewCoroutine(owner, repo, prNumber, event, body, context)
}
