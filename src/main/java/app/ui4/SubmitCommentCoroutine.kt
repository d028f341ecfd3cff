package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.nav.TaskRunner
import app.ui3.IssueUiUtils.showToast
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.GitHub
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts a trimmed comment. On success it clears the saved draft and the field; on failure it shows
 * a toast and keeps the draft.
 */
internal suspend fun submitComment(
    owner: String,
    repo: String,
    number: Int,
    key: DraftValue,
    draftKey: DraftController,
    context: Context,
    submitting: MutableState<Boolean>,
    draftBody: MutableState<TextFieldValue>,
    store: TaskRunner<*>,
    errorState: MutableState<Any?>
) {
    try {
        GitHub.addComment(owner, repo, number, key.body.trim())
        // State and store updates run on the main thread; immediate avoids a redispatch if already
        // there.
        withContext(Dispatchers.Main.immediate) {
            draftKey.submitted(key); store.refresh(true)
            draftBody.value = TextFieldValue("")
            submitting.value = false
        }
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (t: Throwable) {
        // Falls back to the exception class name when there is no message. Submitting is reset
        // on this path.
        withContext(Dispatchers.Main.immediate) {
            showToast(context, t.message ?: t::class.java.simpleName)
            submitting.value = false
        }
    } finally {
        // The error state is cleared whether the post succeeded, failed or was cancelled.
        withContext(Dispatchers.Main.immediate) { errorState.value = null }
    }
}

/**
 * DraftAction kind 2's comment submit in compiled form, launched on the drafts' scope: [submitComment] of [draft]
 * on [owner]/[repo] issue [number]; [busy] is what the comment field's submit shows as running, [text] the field,
 * [result] the screen's task loaded again once the comment is posted, [error] the screen's error state.
 * [completion] is unused (null).
 */
class SubmitCommentCoroutine(
    private val owner: String,
    private val repo: String,
    private val number: Int,
    private val draft: DraftValue,
    private val controller: DraftController,
    private val context: Context,
    private val text: MutableState<TextFieldValue>,
    private val error: MutableState<Any?>,
    private val result: TaskRunner<*>,
    private val busy: MutableState<Boolean>,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) =
        submitComment(owner, repo, number, draft, controller, context, busy, text, result, error)
}
