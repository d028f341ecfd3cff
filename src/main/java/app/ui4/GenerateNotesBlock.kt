/*
 * Wraps three GitHub calls in suspend helpers. Two of them change a pull request's draft flag or a
 * review thread's resolved flag, then show a localized toast whose text is chosen by the new flag
 * value. Starring only forwards to GitHub.star and gives no feedback.
 */
package app.ui4

import android.content.Context
import com.pelbevex.data.GitHub
import app.ui3.IssueUiUtils
import app.i18n.Strings

private suspend fun setDraft(
    pull: String,
    draft: Boolean,
    context: Context,
) {
    GitHub.setPullDraft(pull, draft)
    // The toast runs only after the GitHub call returns, so a call that throws shows no message.
    IssueUiUtils.showToast(
        context,
        Strings.localize(if (draft) "\u5df2\u8f6c\u4e3a\u8349\u7a3f" else "\u5df2\u6807\u8bb0\u4e3a\u53ef\u8bc4\u5ba1"),
    )
}

private suspend fun resolve(
    thread: ReviewCommentEntry,
    resolved: Boolean,
    context: Context,
) {
    // The thread's threadId must be non-null, because the !! operator throws on null before any
    // request is made.
    GitHub.resolveThread(thread.comment.threadId!!, resolved)
    IssueUiUtils.showToast(context, Strings.localize(if (resolved) "\u5df2\u6807\u8bb0\u4e3a\u5df2\u89e3\u51b3" else "\u5df2\u91cd\u65b0\u6253\u5f00"))
}

private suspend fun star(
    owner: String,
    repoId: String,
    starred: Boolean,
) {
    GitHub.star(owner, repoId, starred)
}
