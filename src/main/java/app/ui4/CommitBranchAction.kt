/*
 * Commits one file to a GitHub repository, either onto the base ref or onto a new branch made from
 * it when the flag state reads true. Invoke reads the title, body and checkbox states, clears the
 * loading state on every non-cancelled outcome, then either calls back or writes a message into
 * the error state.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import app.i18n.localized
import app.i18n.localizedFormat
import app.dispatch.errorMessage as userMessage
import app.ui4.StarListBatch.readFlag as readFlag2
import com.pelbevex.data.GitHub
import com.pelbevex.data.RepoWrite
import com.pelbevex.data.WriteTarget
import java.util.concurrent.CancellationException

/**
 * 提交文件；需要时先从 [WriteTarget.baseRef] 建新分支，成功后通知仓库已变更并回调 [onCommitted]。
 */
internal class CommitBranchAction(
    private val repoOwner: String,
    private val repoName: String,
    private val newBranchName: String,
    private val target: WriteTarget,
    private val filePath: String,
    private val contentSupplier: () -> String,
    private val commitMessage: String,
    private val omitContent: Boolean,
    private val alternateContent: String,
    private val onCommitted: (String, Boolean, String, String) -> Unit,
    private val onConflict: () -> Unit,
    private val overwriteFlag: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val checkState: MutableState<Boolean>,
    private val titleState: MutableState<String>,
    private val bodyState: MutableState<String>,
    private val errorState: MutableState<String>,
) {
    suspend operator fun invoke() {
        // null = 未创建新分支；非 null = 新分支已建好并保留
        var orphanBranch: String? = null
        try {
            // 需要时建新分支提交
            val targetBranch =
                if (readFlag2(overwriteFlag)) {
                    // The base ref is resolved to a SHA first so the new branch starts at that
                    // commit.
                    val parentSha = GitHub.resolveSha(repoOwner, repoName, target.baseRef)
                    GitHub.createBranch(repoOwner, repoName, newBranchName, parentSha)
                    // Set only after createBranch returns, so a failure while resolving or
                    // creating leaves it null and the error is matched by the later checks
                    // instead.
                    orphanBranch = newBranchName
                    newBranchName
                } else {
                    target.baseRef
                }
            // The content supplier is called only here, once the target branch is known.
            GitHub.putFile(
                repoOwner,
                repoName,
                filePath,
                contentSupplier(),
                commitMessage,
                if (omitContent) null else alternateContent,
                targetBranch,
            )
            // 通知仓库已变更
            RepoWrite.changed(repoOwner, repoName)
            // A pull request is asked for only on a new branch with the checkbox state set.
            val createPr =
                readFlag2(overwriteFlag) && checkState.value
            loadingState.value = false
            onCommitted(
                targetBranch,
                createPr,
                titleState.value.trim(),
                bodyState.value.trim(),
            )
        } catch (e: CancellationException) {
            // 协程取消必须上抛，吞掉会破坏结构化并发
            throw e
        } catch (e: Throwable) {
            loadingState.value = false
            val branch = orphanBranch
            // Checks go in order: a kept branch wins, then a name clash counts only in new-branch
            // mode, then a SHA conflict goes to onConflict with no error text.
            if (branch != null) {
                errorState.value =
                    localizedFormat(
                        "提交结果需确认，分支 {0} 已保留。请先查看该分支的文件和提交记录，再决定是否重试。\n{1}",
                        branch,
                        e.userMessage(),
                    )
            } else if (readFlag2(overwriteFlag) && RepoWrite.isAlreadyExists(e)) {
                errorState.value = localizedFormat("分支 {0} 已存在，请换一个名称", newBranchName)
            } else if (RepoWrite.isShaConflict(e)) {
                onConflict()
            } else {
                errorState.value = localized("提交失败：") + e.userMessage()
            }
        }
    }
}
