package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import app.nav.Api2
import app.nav.TaskRunner
import kotlinx.coroutines.Job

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

    /**
     * A review step run for the pull screen (BackgroundWorkAction kind 0: discard the pending review): the same as
     * [SidebarScreen.submit], with [busy] set while [block] runs, [onSuccess] and a reload of [runner] once it
     * finished, a failure shown as a toast.
     */
    @JvmStatic
    fun run(api: Api2, busy: MutableState<Boolean>, context: Context, runner: TaskRunner<*>, onSuccess: () -> Any?, block: Any): Job =
        SidebarScreen.submit(api, busy, context, runner, onSuccess, block)
}
