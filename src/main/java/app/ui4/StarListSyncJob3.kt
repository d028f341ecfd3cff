/*
 * Runs GitHub writes and then updates the Compose state the caller passes in. syncStarList runs a
 * save block, stores the UserLists change counter, refreshes the starred state, and reloads the
 * list only when a backup list exists. deleteRepoFile reads the file's current SHA, deletes the
 * file with it, marks the repo changed, then shows a toast and navigates. Both rethrow
 * CancellationException so cancellation still reaches the coroutine, and put any other failure
 * into the error state.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.pelbevex.data.GitHub
import com.pelbevex.data.GitHubStarList
import com.pelbevex.data.RepoWrite
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.UserLists
import app.ui3.IssueUiUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.nav.NavigationController
import app.i18n.Strings
import app.dispatch.errorMessage as userMessage
import java.util.concurrent.atomic.AtomicInteger

private suspend fun syncStarList(
    block: suspend () -> Unit, onDone: () -> Unit, repoBackup: GitHubStarList?,
    starRepository: PagingState, starStore: MutableLongState, account: StarListAccount,
    itemKey: String, isStarred: MutableState<Boolean>, starCount: MutableState<String>,
    error: MutableState<String>, busy: MutableState<Boolean>
) {
    try {
        // 1. 执行保存
        block()
        // Reached only if block did not throw, so onDone never runs after a failed save.
        onDone()

        // 2. 记录当前的变更计数
        starStore.longValue = UserLists.changes.value

        // 3. 刷新列表
        try {
            // A failure here is caught on its own, so the save still counts and the message says
            // it reached GitHub.
            refreshStarList(account, itemKey, isStarred, starCount)
        } catch (e: CancellationException) {
            // Rethrown so cancelling the coroutine does not show up as a refresh error.
            throw e
        } catch (refreshError: Exception) {
            // 刷新失败不影响已保存的结果，仅显示错误
            error.value = Strings.format("已保存到 GitHub，但刷新失败：{0}", refreshError.userMessage())
        }

        // 4. 有列表时重新加载
        if (repoBackup != null) {
            starRepository.load(true)
        }

    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = e.userMessage()
    } finally {
        // Cleared on every exit path, including cancellation and failures.
        busy.value = false
    }
}

internal suspend inline fun deleteRepoFile(
    context: Context, owner: String, repo: String, path: String,
    branch: String, commitSha: String?, onDone: () -> Unit, navController: NavigationController,
    busy: MutableState<Boolean>, commitSummary: MutableState<String>,
    error: MutableState<String?>
) {
    try {
        // 1. 获取文件的当前 SHA
        val file = GitHub.fileContent(owner, repo, path, branch)

        // 2. 执行删除 API
        val message = commitSummary.value.trim()
        // Uses the SHA fetched just above. If the file changed in between, the call fails and the
        // catch below reports it as a conflict.
        GitHub.deleteFile(owner, repo, path, file.sha, message, branch)

        // 3. 标记仓库内容已变更
        RepoWrite.changed(owner, repo)

        // 4. 提示并刷新 UI
        IssueUiUtils.showToast(
            context,
            Strings.format("已删除 {0}", path.substringAfterLast('/'))
        )

        // Runs only after the delete succeeded and the repo was marked changed.
        onDone()
        navController.navigateToFile(owner, repo, path, commitSha)

    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Reset only on failure. On success busy stays set while navigation leaves the screen.
        busy.value = false

        // 区分冲突错误和其他错误
        if (RepoWrite.isShaConflict(e)) {
            error.value = Strings.text("文件已被他人修改，请返回刷新后重试")
        } else {
            error.value = Strings.text("删除失败：") + e.userMessage()
        }
    }
}

// 并行处理每个条目，并等待全部完成
private suspend fun CoroutineScope.syncItemsInParallel(
    items: List<String>, lock: fd.i, failed: MutableList<String>,
    firstError: kotlin.jvm.internal.Ref.ObjectRef<Any?>, finished: kotlin.jvm.internal.Ref.IntRef,
    onProgress: (Int) -> Any?, shouldSkip: () -> Boolean, skipped: AtomicInteger,
    action: suspend (String) -> Any?, succeeded: AtomicInteger
) = items.map { item ->
    async {
        // Each item runs in its own async child and shares the lock, the failure list and the
        // counters with the others. awaitAll fails if any child fails.
        BatchActionJob(lock, failed, item, firstError, finished, onProgress, shouldSkip, skipped, action, succeeded).invoke(this)
    }
}.awaitAll()
