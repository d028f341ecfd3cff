/*
 * Runs as a suspend task that discards the pending review for number in owner/repo through GitHub,
 * then shows a translated toast through the given context. The second constructor drops its
 * continuation argument and forwards the rest.
 */
package app.ui4

import android.content.Context
import app.i18n.tr
import app.ui3.IssueUiUtils.showToast
import com.pelbevex.data.GitHub

class DiscardReviewCoroutine(
    val owner: String,
    val repo: String,
    val number: Int,
    val context: Context,
    val kind: Int,
) : suspend () -> Unit {

    /** The task as BackgroundWorkAction builds it, in compiled form (the continuation is not kept). */
    constructor(owner: String, repo: String, number: Int, context: Context, continuation: kotlin.coroutines.Continuation<*>?, kind: Int) :
        this(owner, repo, number, context, kind)

    /**
     * Every kind takes the same path. The toast appears only after discardPendingReview returns,
     * so if that call throws, no toast is shown and the exception reaches the caller.
     */
    override suspend operator fun invoke() {
        when (kind) {
            0 -> {
                GitHub.discardPendingReview(owner, repo, number)
                showToast(context, tr("\u5df2\u653e\u5f03\u5f85\u63d0\u4ea4\u5ba1\u67e5"))
            }
            else -> {
                GitHub.discardPendingReview(owner, repo, number)
                showToast(context, tr("\u5df2\u653e\u5f03\u5f85\u63d0\u4ea4\u5ba1\u67e5"))
            }
        }
    }
}
