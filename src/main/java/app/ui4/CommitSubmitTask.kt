package app.ui4

import androidx.compose.runtime.MutableState
import com.pelbevex.data.WriteTarget
import kotlinx.coroutines.CoroutineScope

/**
 * The commit the commit dialog starts in its entry's scope ([CommitSubmitAction]): runs [CommitBranchAction] with
 * the dialog's values. The dialog hands its callbacks and states on untyped, so they are typed here: [content]
 * gives the file's text, [newBranch] says whether to commit to the new branch [branch], [openPull] whether to open a
 * pull request from it afterwards.
 */
@Suppress("UNCHECKED_CAST")
class CommitSubmitTask(
    private val owner: String,
    private val repo: String,
    private val branch: String,
    private val target: WriteTarget,
    private val path: String,
    private val content: () -> Any?,
    private val message: String,
    private val omitSha: Boolean,
    private val sha: String,
    private val onCommitted: (Any?, Any?, Any?, Any?) -> Any?,
    private val onConflict: () -> Unit,
    private val newBranch: MutableState<Any?>,
    private val busy: MutableState<Boolean>,
    private val openPull: MutableState<Any?>,
    private val title: MutableState<String>,
    private val body: MutableState<String>,
    private val error: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CommitBranchAction(
            owner, repo, branch, target, path, { content() as String }, message, omitSha, sha,
            { targetBranch, createPr, prTitle, prBody -> onCommitted(targetBranch, createPr, prTitle, prBody) },
            onConflict, newBranch as MutableState<Boolean>, busy, openPull as MutableState<Boolean>, title, body,
            error as MutableState<String>,
        )()
    }
}
