package app.ui4

import android.content.Context
import com.pelbevex.data.GitHub
import app.ui3.IssueUiUtils
import app.i18n.Strings
import app.navigation.DataClassHelper

class SaveCommentAction(
    private val owner: String,
    private val repo: String,
    private val number: Int,
    private val body: String,
    private val ref: String,
    private val context: Context,
    private val payload: Long?,
    private val issueState: IssueBundle?
) {
    /** The review comment a suggestion goes to, and its line; set only by the suggestion constructor below. */
    private var entry: ReviewCommentEntry? = null
    private var line: Int? = null

    /**
     * The suggestion [body] for [entry] at [line], as the review screen starts it (app.ui4.RepoCreateAction, through
     * app.dispatch.dispatchWithCallbacks); [continuation] is always null.
     */
    constructor(
        owner: String, repo: String, number: Int, body: String, ref: String, entry: ReviewCommentEntry, line: Int?,
        context: Context, continuation: Any?
    ) : this(owner, repo, number, body, ref, context, null, null) {
        this.entry = entry
        this.line = line
    }

    /** Runs what the constructor set up: the suggestion when an entry was given, the save otherwise. */
    suspend fun run() {
        val target = entry
        if (target != null) addSuggestion(target, line) else save()
    }

    suspend fun save() {
        // A null payload means the issue itself is edited rather than a comment. A blank body
        // keeps the current title, or an empty string if no issue is loaded.
        if (payload == null) {
            val newTitle = if (body.isBlank()) {
                issueState?.issue?.title ?: ""
            } else {
                body
            }
            GitHub.editIssue(owner, repo, number, newTitle, ref)
        } else {
            GitHub.editComment(owner, repo, payload, ref)
        }
        IssueUiUtils.showToast(context, Strings.localize("\u5df2\u4fdd\u5b58"))
    }

    suspend fun addSuggestion(entry: ReviewCommentEntry, line: Int?) {
        // The body is wrapped in a fenced "suggestion" block, so "x" is sent as
        // "```suggestion\nx\n```".
        val suggestionBody = DataClassHelper.concat("```suggestion\n", body, "\n```")
        // This is queued as a pending review comment. A missing path is sent as an empty string,
        // and the start side reuses the entry's side.
        GitHub.addPendingReviewComment(
            owner = owner,
            repo = repo,
            number = number,
            body = suggestionBody,
            ref = ref,
            path = entry.comment.path ?: "",
            line = line,
            side = entry.sideUpperCase,
            startLine = entry.comment.startLine,
            startSide = entry.sideUpperCase
        )
        IssueUiUtils.showToast(context, Strings.localize("\u5efa\u8bae\u5df2\u52a0\u5165\u5f85\u63d0\u4ea4\u5ba1\u67e5"))
    }
}
