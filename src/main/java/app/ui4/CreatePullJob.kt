/*
 * Creates a pull request from values held in form state holders, then marks the draft submitted,
 * shows a toast with the new number and replaces the top navigation entry with that request's
 * detail screen. On failure it clears the loading flag and writes a message into error, while
 * cancellation passes through unchanged.
 */
package app.ui4

import android.content.Context
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.GitHub
import app.i18n.Strings
import app.nav.IssueDetail
import app.nav.NavigationController
import app.ui3.IssueUiUtils
import java.util.concurrent.CancellationException
import n4.a
import i4.S

internal suspend fun createPullJob(
    owner: String, repo: String, baseRef: String, draft: DraftController,
    draftId: DraftValue, context: Context, nav: NavigationController,
    title: g2.e1_2, head: g2.e1_2, body: g2.e1_2, isDraft: g2.e1_2,
    loading: g2.e1_2, error: g2.e1_2
) {
    try {
        // Only the title is trimmed; the body is sent exactly as typed.
        val p = GitHub.createPull(owner, repo, (title.value as String).trim(), (head.value as n4.w_2).a.S, baseRef, body.value as String, isDraft.value as Boolean)
        // This runs only after creation succeeds, so a failed request leaves the draft
        // unsubmitted.
        draft.submitted(draftId)
        IssueUiUtils.showToast(context, Strings.format("已创建 #{0}", p.number))
        nav.replaceTop(IssueDetail(p.number, owner, true, repo))
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation from being caught below and shown as an error.
        throw e
    } catch (e: Throwable) {
        // Loading is reset only here; on success the screen is replaced instead.
        loading.value = false
        error.value = when {
            // Matching ignores case, and a null message falls through to the generic branch.
            e.message?.contains("No commits between", true) == true ->
                Strings.format("{0} 与 {1} 之间没有差异，无法创建拉取请求", baseRef, (head.value as n4.w_2).a.S)
            e.message?.contains("already exists", true) == true -> Strings.format("{0} 已经有一个打开的拉取请求", baseRef)
            else -> ac.n_2.S(e)
        }
    }
}
