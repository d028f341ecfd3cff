/*
 * Uploads the files chosen in the upload state to a repository branch and reports progress and
 * results through that state's mutable fields. Invoking it first checks the target, base ref, file
 * list and commit title, then resets the state. It then launches RepoWrite.uploadInBatches on the
 * entry's scope and stores the job in state.job. When the batch ends, any successful files are
 * merged into the cached branch tree, and a summary, triage and commit sha are recorded.
 */
package app.ui4

import android.content.Context
import com.pelbevex.data.RepoWrite
import com.pelbevex.data.UploadProgress
import com.pelbevex.data.WriteTarget
import app.nav.Api2
import app.nav.NavigationController
import app.ui4.UploadTriageState as UploadState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/** 上传所选文件 */
class UploadAction(
    val state: UploadState,
    val target: WriteTarget?,
    val commitTitle: String,
    val overwrite: Boolean,
    val entry: Api2,
    val commitMessageState: MutableState<String>,
    val commitBodyState: MutableState<String>,
    val owner: String,
    val repoName: String,
    val navigator: NavigationController,
    val context: Context,
    val uploadStatusState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val list = state.files().toList()
        if (target == null) return
        val baseRef = target.baseRef
        // A failed precondition returns silently, leaving the state untouched and showing no
        // error.
        if (baseRef == null || list.isEmpty()) return
        if (commitTitle.isEmpty()) return
        // Previous error and result are cleared first, so output from an earlier run never shows
        // beside this one.
        state.uploading.value = true
        state.error.value = null
        state.result.value = null
        state.progress.value = null
        val total = list.size
        // Progress is seeded at zero with the total bytes summed over all files; files of 100 and
        // 250 bytes start at 0 of 350.
        state.progressValue.value = UploadProgress(
            total = total,
            current = 0,
            currentFile = "",
            totalBytes = list.sumOf { it.size },
            bytesWritten = 0L,
        )
        val message = RepoWrite.commitMessage(commitMessageState.value, commitBodyState.value)
        state.job = entry.scope.launch {
            try {
                val results = RepoWrite.uploadInBatches(
                    owner = owner,
                    repo = repoName,
                    target = target,
                    title = commitTitle,
                    overwrite = overwrite,
                    message = message,
                    files = list,
                    onProgress = { completed, totalFiles, done, totalBytes, path, status ->
                        state.progressValue.value = UploadProgress(
                            current = completed,
                            total = totalFiles,
                            currentFile = path,
                            totalBytes = totalBytes,
                            bytesWritten = done,
                            currentStatus = status,
                        )
                    },
                )
                // 统一处理回写：成功上传了部分文件都回写缓存
                val branchName = baseRef.substringAfter("heads/")
                // The branch name drops everything up to "heads/", so "refs/heads/main" gives
                // "main". The cache is rewritten only if at least one file succeeded.
                if (results.any { it.error == null }) {
                    com.pelbevex.data.RepoJson.replaceBranchTree(
                        "$owner/$repoName",
                        branchName,
                        com.pelbevex.data.RepoJson.appendUploadedFiles(
                            "$owner/$repoName",
                            branchName,
                            results
                        )
                    )
                }
                val headline = "上传完成"
                state.result.value = RepoWrite.uploadSummary(results, headline)
                state.triageResult.value = RepoWrite.triage(results)
                state.resultRef.value = results.lastOrNull { it.error == null }?.commitSha
            } catch (err: Throwable) {
                // Cancellation clears the error rather than showing a message; any other failure
                // shows its message.
                state.error.value = if (err is CancellationException) null else err.message
            } finally {
                // This block always clears progress and the uploading flag, whether the run
                // succeeded, failed or was cancelled.
                state.progressValue.value = null
                state.uploading.value = false
            }
        }
    }
}
