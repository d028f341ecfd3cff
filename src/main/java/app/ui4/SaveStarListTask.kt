package app.ui4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.coroutines.Continuation

/**
 * The release editor's notes generation that StarListActionLambda kind 1 runs (its captures in the order of
 * [generateReleaseNotes]): GitHub's notes for [tag] of [owner]/[repo], since [previousTag] unless [subtractPrevious],
 * fill [notes] and a blank [title]; [loading] ends once they are in. [completion] is the compiled form's continuation
 * argument; the call site passes null.
 */
class SaveStarListTask(
    private val owner: String,
    private val repo: String,
    private val tag: String,
    private val subtractPrevious: Boolean,
    private val previousTag: MutableState<String?>,
    private val notes: MutableState<TextFieldValue>,
    private val title: MutableState<String>,
    private val loading: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = generateReleaseNotes(owner, repo, tag, subtractPrevious, previousTag, notes, title, loading)
}
