package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState

/** The comment reply steps the issue and pull screens share. */
object CommentPipeline {
    /**
     * Quote reply on the issue body (GithubActionLambda kind 6) or on a comment (RepoActionRunner kind 15): the
     * author's @[login] (when known) and each line of [body] quoted with "> " are added to the reply [draft] (after
     * a blank line when it already holds text), and the reply editor opens ([open]).
     */
    @JvmStatic
    fun quoteReply(
        @Suppress("UNUSED_PARAMETER") context: Context,
        draft: MutableState<Any?>,
        open: MutableState<Any?>,
        login: String?,
        body: String?,
    ) {
        val quote = buildString {
            if (login != null) append('@').append(login).append('\n')
            append(body.orEmpty().lines().joinToString("\n") { "> $it" })
            append("\n\n")
        }
        val current = draft.value as String?
        draft.value = if (current.isNullOrBlank()) quote else current.trimEnd() + "\n\n" + quote
        open.value = true
    }
}
