package app.ui4

import android.content.Context
import app.i18n.Strings
import app.ui3.IssueUiUtils
import com.pelbevex.data.GitHub

/**
 * DraftAction kind 0's submit: posts [text] (already trimmed by the caller) as a comment on [owner]/[repo] issue
 * [number], then says so in a toast. Run through [SidebarScreen.submit], which handles the busy flag, a failure and
 * the reload.
 */
class SubVariant(
    private val owner: String,
    private val repo: String,
    private val number: Int,
    private val context: Context,
    private val text: String,
) : suspend () -> Unit {
    /** As DraftAction kind 0 builds it, in compiled form: [completion] is unused (null). */
    constructor(
        owner: String, repo: String, number: Int, context: Context, text: String,
        completion: kotlin.coroutines.Continuation<*>?,
    ) : this(owner, repo, number, context, text)

    override suspend fun invoke() {
        GitHub.addComment(owner, repo, number, text)
        IssueUiUtils.showToast(context, Strings.get("评论已发表"))
    }
}
