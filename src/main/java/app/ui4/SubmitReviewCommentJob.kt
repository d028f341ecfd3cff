package app.ui4

import androidx.compose.runtime.MutableState
import app.i18n.Strings
import com.pelbevex.data.ApiException
import com.pelbevex.data.DraftController
import com.pelbevex.data.DraftValue
import com.pelbevex.data.GitHub

/**
 * Sends one review comment: an edit when startComment is set, a reply when comment is set,
 * otherwise a new pending comment.
 */
internal class SubmitReviewCommentJob(
    private val anchor: ReviewAnchor,
    private val owner: String,
    private val repo: String,
    private val body: String,
    private val pullNumber: Int,
    private val draftBody: String?,
    private val position: Int?,
    private val isSubmitted: Boolean,
    private val draftController: DraftController,
    private val draftValue: DraftValue,
    private val onDone: () -> Unit,
    private val sendingState: MutableState<Boolean>,
) : suspend () -> Unit {

    /**
     * The constructor as the decompiled Java caller (DraftSyncAction) calls it: the trailing [continuation] is what
     * R8 left of the suspend lambda this job was, and is unused.
     */
    constructor(
        anchor: ReviewAnchor, owner: String, repo: String, body: String, pullNumber: Int, draftBody: String?,
        position: Int?, isSubmitted: Boolean, draftController: DraftController, draftValue: DraftValue,
        onDone: () -> Unit, sendingState: MutableState<Boolean>, continuation: Any?,
    ) : this(anchor, owner, repo, body, pullNumber, draftBody, position, isSubmitted, draftController, draftValue, onDone, sendingState)

    /** Runs the job ([run]), as the screen's request runner starts it. */
    override suspend fun invoke() = run()

    /** Edits, replies to or adds a pending review comment, then submits the draft unless already submitted and calls onDone. */
    suspend fun run() {
        when {
            // Edit takes precedence over reply when both anchors are set.
            anchor.startComment != null -> GitHub.editReviewComment(owner, repo, anchor.startComment.id, body)
            anchor.comment != null -> GitHub.replyReviewComment(
                owner, repo, pullNumber, anchor.comment.id, body,
            )
            else -> {
                // A new pending comment needs draftBody, so a null or blank one fails before any
                // request.
                if (draftBody.isNullOrBlank()) {
                    throw ApiException(400, Strings.text("PR 信息尚未加载完成，请稍后重试"))
                }
                GitHub.addPendingReviewComment(
                    owner, repo, pullNumber, body, draftBody,
                    anchor.path, position, side = anchor.side,
                )
            }
        }
        // Skipped when already submitted so the draft is not marked twice.
        if (!isSubmitted) draftController.submitted(draftValue)
        // Runs only on success; an exception from the calls above leaves sendingState true and
        // onDone uncalled.
        sendingState.value = false
        onDone()
    }
}
