package input

import androidx.compose.runtime.MutableState
import app.ui4.ReviewCommentEntry

/**
 * A review thread's two-argument actions, picked by kind, in the form the pull request files' list
 * builds them (DiffFilesContent). Kind 5: a suggestion of the thread is applied; the thread and the
 * suggested text go into [state], whose confirm adds them to the pending review.
 */
class ReplyLambda(private val state: MutableState<Any?>, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(thread: Any?, text: Any?) {
        state.value = Pair(thread as ReviewCommentEntry, text as String)
    }
}
