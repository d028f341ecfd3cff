package app.ui4

import android.content.Context
import com.pelbevex.data.GitHub
import app.ui3.IssueUiUtils as ToastUtils
import app.i18n.Strings

/**
 * The toast is shown only if submitReview returns without throwing.
 */
private suspend fun submitReviewCoroutine(owner: String, repo: String, prNumber: Int, event: String, body: String, context: Context) {
    GitHub.submitReview(owner, repo, prNumber, event, body)
    ToastUtils.showToast(context, Strings.label("审查已提交"))
}
