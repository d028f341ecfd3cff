package app.ui4

import androidx.compose.runtime.MutableState
import com.pelbevex.data.GitHub
import com.pelbevex.data.Release
import android.content.Context
import app.ui3.IssueUiUtils.showToast
import kotlin.coroutines.Continuation

/**
 * Request bodies on repository [owner]/[name], run through the screen's Api2 (which hands a
 * failure to its own handler); [kind] picks the body and what the other captured values are.
 * [completion] is always null: the Api2 starts each run.
 */
class GitHubActionCoroutine(
    val owner: String,
    val name: String,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Loads the repository afresh and stores it as the result; what was pending and
                // the busy flag are cleared before onResult gets the repository.
                val onResult = third as (Any?) -> Any?
                val pending = fourth as MutableState<Any?>
                val result = fifth as MutableState<Any?>
                val busy = sixth as MutableState<Boolean>
                val repo = GitHub.repo(owner, name, true)
                result.value = repo
                pending.value = null
                busy.value = false
                onResult(repo)
            }
            // A release's delete (app.ui3.CapturedAction kind 6): once it is gone, [fifth] (the message) shows and
            // [sixth] runs (the caller's close and reload); a failure goes to the Api2's handler.
            3 -> {
                val release = third as Release
                GitHub.deleteRelease(owner, name, release.id)
                showToast(fourth as Context, fifth as String)
                (sixth as () -> Any?)()
            }
        }
        return Unit
    }
}
