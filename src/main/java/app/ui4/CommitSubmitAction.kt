/*
 * Handles a commit dialog's submit: sets the busy state, clears any earlier error, joins the
 * summary and description values into a message through RepoWrite.commitMessage, and launches a
 * CommitSubmitTask in the entry's scope with the commit parameters, callbacks and dialog states.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import com.pelbevex.data.RepoWrite
import com.pelbevex.data.WriteTarget
import app.nav.Api2 as Entry
import kotlinx.coroutines.launch

/**
 * Reference to the commit dialog's submit function: marks the dialog busy, clears the error
 * and starts the commit in the entry's scope.
 */
class CommitSubmitAction(
    val entry: Entry,
    val submitting: MutableState<Boolean>,
    val error: MutableState<String?>,
    val summary: MutableState<String>,
    val description: MutableState<String>,
    val owner: String,
    val repo: String,
    val branch: String,
    val target: WriteTarget,
    val path: String,
    val onClose: () -> Any?,
    val amend: Boolean,
    val sha: String,
    val onCommitted: (Any?, Any?, Any?, Any?) -> Any?,
    val onDone: () -> Unit,
    val progress: MutableState<Any?>,
    val result: MutableState<Any?>
) : () -> Unit {

    override fun invoke() {
        val busy = submitting
        busy.value = true
        val failure = error
        failure.value = null
        val write = RepoWrite
        val title = summary
        val value = title.value
        val body = description
        // Both values are read once here, so edits made after submit do not change this commit's
        // message.
        val message = write.commitMessage(value, body.value)
        // launch returns at once, and invoke never resets busy itself, so busy stays true after
        // this call.
        entry.scope.launch(
            block = CommitSubmitTask(
                owner, repo, branch, target, path, onClose, message, amend, sha, onCommitted, onDone,
                progress, busy, result, title, body, failure
            )
        )
    }
}
