/*
 * Runs the upload of the changed files off the main thread, then reports the outcome through the
 * MutableState fields in UploadTriageState. The submitting flag and the selected upload are reset
 * on every path: success, cancellation and failure. On success a message is built from the
 * result's written count, branch, short sha and unchanged count; the selection and draft are then
 * cleared, and a pull-request route may be opened. Cancellation sets an error that depends on
 * whether a commit sha was already recorded, then rethrows; any other throwable becomes a message
 * from GitUpload.explain.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import app.nav.BackStackEntry as Api2
import app.nav.NavigationController
import app.nav.NewPull as PullRequestRoute
import app.i18n.Strings
import com.pelbevex.data.GitUpload
import com.pelbevex.data.RepoWrite
import com.pelbevex.data.WriteTarget
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun uploadCoroutine(api: Api2,
    owner: String,
    repoName: String,
    state: UploadTriageState,
    changed: Boolean,
    navigator: NavigationController,
    target: WriteTarget,
    branchName: String,
    baseBranch: String,
    changedFiles: List<*>,
    commitMessage: String,
    context: Context,
    valueState: MutableState<Boolean>,
    flagState: MutableState<String>,
    headState: MutableState<String>) {
  val errorMessage = state.errorMessage
  val commitSha = state.commitSha
  val selectedUpload = state.selectedUpload
  val isSubmitting = state.isSubmitting
  try {
    // The upload runs on the IO dispatcher, so the state updates after it happen back on the
    // caller's context.
    val result = withContext(Dispatchers.IO) {
      uploadFiles(owner, repoName, branchName, baseBranch, changedFiles, commitMessage, changed, context, state)
    }
    // Reached only when uploadFiles returned without throwing, so it never runs for a failed or
    // cancelled upload.
    RepoWrite.changed(owner, repoName)
    isSubmitting.value = false
    selectedUpload.value = null
    // take(7) keeps the first seven characters of the sha, or the whole sha if it is shorter.
    val summary = Strings.format("{0} \u4e2a\u6587\u4ef6\u5df2\u63d0\u4ea4\u5230 {1}\uff08{2}\uff09",
        result.written, result.branch, result.sha.take(7))
    // A zero unchanged count adds an empty string, so the message is just the summary followed by
    // the closing sentence.
    val unchangedNote = if (result.unchanged > 0) {
      Strings.format("\uff1b\u53e6\u6709 {0} \u4e2a\u4e0e\u4ed3\u5e93\u5185\u5bb9\u76f8\u540c\uff0c\u6ca1\u6709\u91cd\u590d\u5199\u5165",
          result.unchanged)
    } else {
      ""
    }
    state.successMessage.value = summary + unchangedNote +
        Strings.get("\u3002\u4ed3\u5e93\u91cc\u6ca1\u9009\u4e2d\u7684\u6587\u4ef6\u90fd\u6ca1\u6709\u52a8\u3002")
    state.selected.clear()
    state.clearDraft()
    // Navigation needs both the changed flag and valueState to be true; the two text states are
    // trimmed before they go into the route.
    if (changed && valueState.value) {
      navigator.navigate(PullRequestRoute(owner, repoName, result.branch, target.prBase,
          flagState.value.trim(), headState.value.trim()))
    }
  } catch (t: CancellationException) {
    isSubmitting.value = false
    selectedUpload.value = null
    // A commit may already exist even though the branch update was not confirmed
    val sha = commitSha.value
    errorMessage.value = Strings.get("\u5df2\u53d6\u6d88\u4e0a\u4f20\u3002") + if (sha != null) {
      Strings.format("\u63d0\u4ea4 {0} \u5df2\u7ecf\u751f\u6210\uff0c\u4f46\u5206\u652f\u66f4\u65b0\u7ed3\u679c\u672a\u786e\u8ba4\uff0c\u8bf7\u5148\u67e5\u770b\u5206\u652f\u548c\u63d0\u4ea4\u5386\u53f2\u3002",
          sha.take(7))
    } else {
      Strings.get("GitHub \u4e0a\u8fd8\u6ca1\u6709\u4ea7\u751f\u63d0\u4ea4\u3002")
    }
    // This catch must come before the Throwable catch, or cancellation would be swallowed;
    // rethrowing lets it reach the caller's coroutine scope.
    throw t
  } catch (t: Throwable) {
    isSubmitting.value = false
    selectedUpload.value = null
    // Same reset as the other paths, but the message comes from GitUpload.explain, which is also
    // given any recorded commit sha.
    errorMessage.value = GitUpload.explain(t, commitSha.value)
  }
}
