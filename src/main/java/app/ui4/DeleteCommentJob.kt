package app.ui4

import android.content.Context
import app.i18n.Strings
import app.ui3.IssueUiUtils
import com.pelbevex.data.GitHub

/**
 * Deletes one comment by id in the given repository.
 */
internal class DeleteCommentJob(
    private val owner: String,
    private val repo: String,
    private val commentId: Long,
    private val context: Context,
) : suspend () -> Unit {
    /** As LoadAction2 kind 1 builds it, in compiled form: [completion] is unused (null). */
    constructor(owner: String, repo: String, commentId: Long, context: Context, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) :
        this(owner, repo, commentId, context)

    override suspend fun invoke() = run()

    /** Deletes the comment, then shows a toast. */
    suspend fun run() {
        GitHub.deleteComment(owner, repo, commentId)
        // Reached only if the delete call returns without throwing, so the toast never shows for a
        // failed delete.
        IssueUiUtils.showToast(context, Strings.text("已删除"))
    }
}
