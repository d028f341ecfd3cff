package app.ui4

import android.content.Context
import app.dispatch.isSessionActive
import app.dispatch.runApi
import app.dispatch.toUserMessage
import app.i18n.Strings
import app.nav.Api2
import app.ui3.IssueUiUtils.showToast
import com.pelbevex.data.Repo
import com.pelbevex.data.finishFork
import g2.e1_2
import java.util.concurrent.CancellationException
import pipeline.CommentSubmitCoroutine

suspend fun forkRepo(
    dispatchScope: Api2,
    usesNamespaceFeature: Boolean,
    namespaceTarget: String,
    context: Context,
    onForked: (Repo) -> Unit,
    owner: String,
    name: String,
    namespace: String,
    defaultOnly: String,
    allBranches: Boolean,
    forkBusy: androidx.compose.runtime.MutableState<Boolean>,
    repoBusy: androidx.compose.runtime.MutableState<Boolean>,
    actionError: androidx.compose.runtime.MutableState<String?>
) {
    try {
        val fork: Repo = dispatchScope.runApi(DiscussionAction(owner, name, namespace, defaultOnly, allBranches))
        // Set only after the fork call returns; if that call throws, the outer handler clears both
        // busy flags.
        forkBusy.value = true
        // Stays true unless finishFork returns normally; it picks which toast wording is shown.
        var namespaceMoveNeedsRetry = true
        try {
            // The description write and the read that waits for GitHub to create the fork (CommentSubmitCoroutine
            // kinds 12 and 11), both on the screen's session.
            val forkee: suspend (String) -> Any? = { d -> dispatchScope.runApi(CommentSubmitCoroutine(fork, d, 12)) }
            val step: suspend () -> Any? = CommentSubmitCoroutine(dispatchScope, fork, 11)
            val moveTarget = if (usesNamespaceFeature) namespaceTarget else null
            finishFork(moveTarget, step, forkee)
            namespaceMoveNeedsRetry = false
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (ignored: Throwable) {
            // The fork itself exists; the toast below reports the failed follow-up steps.
        }
        // Checked after the follow-up steps, so a fork finished under a since-replaced session
        // throws into the outer handler instead of opening the repo.
        if (!dispatchScope.isSessionActive()) throw IllegalStateException(Strings.resolve("账号已切换，旧账号的 Fork 结果不再打开"))
        repoBusy.value = false
        forkBusy.value = false
        showToast(context, when {
            namespaceMoveNeedsRetry && usesNamespaceFeature -> Strings.format("已 Fork 到 {0}，但等待创建或写入描述失败", fork.fullName)
            namespaceMoveNeedsRetry -> Strings.format("已 Fork 到 {0}，仓库仍在创建，请稍后刷新", fork.fullName)
            else -> Strings.format("已 Fork 到 {0}", fork.fullName)
        })
        onForked(fork)
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (e: Throwable) {
        repoBusy.value = false
        forkBusy.value = false
        // Any failure, including the session check, ends here with both busy flags cleared and the
        // error kept for display.
        actionError.value = e.toUserMessage()
    }
}

/**
 * The fork the fork dialog starts in its entry's scope ([ForkDialogSubmit]): runs [forkRepo] with the dialog's
 * values, in its order. A name the dialog leaves out goes on as "" (GitHub.fork sends a blank one as absent); its
 * error state comes untyped and is typed here.
 */
@Suppress("UNCHECKED_CAST")
class ForkRepoCoroutine(
    private val dispatchScope: Api2,
    private val usesNamespaceFeature: Boolean,
    private val namespaceTarget: String,
    private val context: Context,
    private val onForked: (Repo) -> Unit,
    private val owner: String,
    private val name: String,
    private val namespace: String?,
    private val defaultOnly: String?,
    private val allBranches: Boolean,
    private val forkBusy: androidx.compose.runtime.MutableState<Boolean>,
    private val repoBusy: androidx.compose.runtime.MutableState<Boolean>,
    private val actionError: androidx.compose.runtime.MutableState<Any?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = forkRepo(
        dispatchScope, usesNamespaceFeature, namespaceTarget, context, onForked, owner, name, namespace.orEmpty(),
        defaultOnly.orEmpty(), allBranches, forkBusy, repoBusy, actionError as androidx.compose.runtime.MutableState<String?>,
    )
}
