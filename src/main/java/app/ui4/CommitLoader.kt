/*
 * Loads the first page of commits that touch one path of a repository into a caller-owned state,
 * and reports failure through a separate error state.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import app.i18n.Strings
import com.pelbevex.data.Commit as Json
import com.pelbevex.data.GitHub
import kotlin.coroutines.cancellation.CancellationException

/** The first page of the commits of [owner]/[repo] from [sha] that touch [path] (GitHub's commits, by `sha` and `path`). */
private suspend fun loadList(owner: String, repo: String, sha: String, force: Boolean, path: String): List<Json> =
    GitHub.commits(owner, repo, sha, path, 1, force)

private class CommitLoader(
    private val owner: String,
    private val repo: String,
    private val sha: String,
    private val followRenames: Boolean,
    private val path: String,
    private val errorState: MutableState<String?>,
) : suspend (MutableState<List<Json>?>) -> Unit {
    override suspend fun invoke(state: MutableState<List<Json>?>) {
        // Clearing both first shows a loading state (null list, no error) before the request
        // starts.
        state.value = null; errorState.value = null
        // Cancellation is rethrown so it still propagates. Any other failure leaves the list null
        // and stores the exception message, or a translated fallback when there is none.
        state.value = try { loadList(owner, repo, sha, followRenames, path) }
        catch (e: CancellationException) { throw e }
        catch (e: Throwable) { errorState.value = e.message ?: Strings.translate("加载失败"); null }
    }
}
