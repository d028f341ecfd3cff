package app.dispatch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.internal.ComposableLambda
import androidx.media3.common.MediaItem
import app.theme.LocalAppColors
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.nav.Api2
import app.nav.TaskRunner
import com.pelbevex.data.GitHub
import com.pelbevex.data.User
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A screen's task named [key], started as soon as the screen shows: the [TaskRunner] running [block] in the
 * screen's coroutine scope. It is kept while [key] and [block] stay the same; a new key or a new block starts a
 * new task.
 */
@Composable
fun <T> launchTask(key: String, block: suspend (Boolean) -> T): TaskRunner<T> {
    val scope = rememberCoroutineScope()
    return remember(key, block) { TaskRunner(scope, block).also { it.refresh() } }
}

/** [Api2.isCurrent] under the name the fork job checks it by: the screen's account is still the signed-in one. */
fun Api2.isSessionActive(): Boolean = isCurrent()

/** [app.common.runAction] under the name the fork job calls it by: [block] runs for the screen's account only. */
suspend fun <T> Api2.runApi(block: suspend () -> T): T = app.common.runAction(this, block)

/**
 * Runs the suspend [block] (a `suspend () -> T`, or the same in compiled form: a Function1 taking its
 * continuation) in the screen's scope; a failure other than a cancel goes to [onError] as its message.
 */
fun Api2.runRequest(onError: (String) -> Any?, block: Any): Job = scope.runRequest(onError, block)

/** [Api2.runRequest] in another scope (a screen's back stack entry's, util.launchCatching). */
fun kotlinx.coroutines.CoroutineScope.runRequest(onError: (String) -> Any?, block: Any): Job =
    launch {
        try {
            @Suppress("UNCHECKED_CAST")
            (block as suspend () -> Any?)()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e.errorMessage())
        }
    }

/**
 * Like [runRequest], and the result of [block] goes to [onSuccess] once it finished without failing.
 */
fun <T> Api2.launchRequest(onError: (String) -> Any?, onSuccess: (T) -> Unit, block: Any): Job =
    scope.launch {
        val result = try {
            @Suppress("UNCHECKED_CAST")
            (block as suspend () -> T)()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e.errorMessage())
            return@launch
        }
        onSuccess(result)
    }

/**
 * [launchRequest] for the screen of [api], as the vote and follow actions call it (app.ui4.ToggleVoteAction): runs
 * the suspend [block] in its scope; a failure other than a cancel goes to [onError] as its message, the result to
 * [onSuccess].
 */
fun launchApiCall(api: Api2, onError: (String) -> Any?, onSuccess: (Any?) -> Any?, block: Any): Job =
    api.launchRequest<Any?>(onError, { result -> onSuccess(result) }, block)

/**
 * [runRequest] for the screen of [api], as the review comment composer calls it (app.ui4.DraftSyncAction): runs the
 * suspend [block] in its scope; a failure other than a cancel goes to [onError] as its message.
 */
fun dispatchSimple(api: Api2, onError: (String) -> Any?, block: Any): Job = api.runRequest(onError, block)

/**
 * Runs [action] in the screen of [api] (app.ui4.RepoCreateAction): a failure other than a cancel goes to [onError]
 * as its message; once it finished without failing, [onSuccess] runs.
 */
fun dispatchWithCallbacks(api: Api2, onError: (String) -> Any?, onSuccess: () -> Any?, action: app.ui4.SaveCommentAction): Job =
    api.launchRequest<Unit>(onError, { onSuccess() }, suspend { action.run() })

/**
 * The profile of [login], loaded for the screen of [api] (app.nav.UserLoadContinuation is the frame that keeps [api]
 * across the load).
 */
suspend fun loadUser(api: Api2, login: String): User = GitHub.user(login)

/**
 * [runRequest] for the screen of [api], as a release's delete calls it (app.ui3.CapturedAction kind 6): runs the
 * suspend [block] in its scope; a failure other than a cancel goes to [onError] as its message.
 */
fun launchCall(api: Api2, onError: (String) -> Any?, block: Any): Job = api.runRequest(onError, block)

/** [launchRequest] under the name the invitation actions call it by. */
fun <T> Api2.runApiCall(onError: (String) -> Any?, onSuccess: (T) -> Unit, block: Any): Job =
    launchRequest(onError, onSuccess, block)

/**
 * A numbered entry of a list of media: [index] counted from one, the item's title (else its file name or id) and what
 * [content] draws for the item after them (UpdateLambda kind 4 restarts it).
 */
@Composable
fun entryContent(item: MediaItem, index: Int, content: ComposableLambda) {
    val colors = LocalAppColors.current
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("${index + 1}", color = colors.textSecondary, fontSize = 12.sp)
        Column(Modifier.weight(1f)) {
            val title = item.mediaMetadata.title?.toString() ?: item.localConfiguration?.uri?.lastPathSegment ?: item.mediaId
            Text(title, color = colors.textPrimary, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        content.invoke(item, currentComposer, 0)
    }
}
