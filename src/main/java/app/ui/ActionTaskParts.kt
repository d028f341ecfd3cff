package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.common.runAction
import app.nav.Api2
import app.ui3.IssueUiUtils
import app.ui4.NewIssueMeta
import com.pelbevex.data.IssueTemplate
import com.pelbevex.data.Label
import com.pelbevex.data.Pull
import com.pelbevex.data.Repo
import com.pelbevex.data.StarListAccount
import com.pelbevex.data.User
import com.pelbevex.data.UserLists
import kotlin.coroutines.Continuation

/*
 * The pieces app.screen.ActionTask's kinds hand their work to: the merge form's default commit title (kind 3), an issue
 * template's fields (kind 4), a gist delete's failure (kind 2) and a star list's add with its failure (kind 9).
 */

/**
 * GitHub's default title of the commit that merges [pull] by [method]: the squash commit takes the pull request's
 * title and number, a merge commit names the pull request and its head branch.
 */
fun defaultCommitMessage(pull: Pull, method: String): String =
    if (method == "squash") "${pull.title} (#${pull.number})"
    else "Merge pull request #${pull.number} from ${pull.head.label.replace(':', '/')}"

/**
 * Starts the new issue's form from [template] (null: a blank issue): its title, body, labels and assignees, and the
 * chosen template's file in [file].
 */
@Suppress("UNCHECKED_CAST")
fun applyIssueTemplate(title: MutableState<Any?>, body: MutableState<Any?>, meta: MutableState<Any?>, file: MutableState<Any?>, template: IssueTemplate?) {
    file.value = template?.file
    title.value = template?.title.orEmpty()
    body.value = TextFieldValue(template?.body.orEmpty())
    val current = meta.value as NewIssueMeta
    meta.value = current.copy(
        labels = template?.labels.orEmpty().map { Label(name = it) },
        assignees = template?.assignees.orEmpty().map { User(login = it) },
    )
}

/** A failed request of a screen's busy action (ActionTask kind 2): the action is no longer [busy]; the message shows. */
class StateCallback(private val context: Context, private val busy: MutableState<Any?>, private val dialog: MutableState<Any?>, private val kind: Int) : (String) -> Any? {
    override fun invoke(message: String): Any? {
        busy.value = false
        IssueUiUtils.showToast(context, message)
        return Unit
    }
}

/** A failed star-list change (ActionTask kind 9, kind 25 here): its message lands in [error], [busy] drops. */
class StateUpdate(private val error: MutableState<Any?>, private val busy: MutableState<Any?>, private val kind: Int) : (String) -> Any? {
    override fun invoke(message: String): Any? {
        error.value = message
        busy.value = false
        return Unit
    }
}

/** ActionTask kind 9's request: [repo] joins the GitHub star list [listId] of [account] for the screen of [api]. */
class StarListRequest(
    private val account: StarListAccount,
    private val repo: Repo,
    private val listId: String,
    private val api: Api2,
    private val busy: MutableState<Any?>,
    private val continuation: Continuation<*>?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        runAction(api) { UserLists.addRepositories(account, listId, listOf(repo)) }
        busy.value = false
        return Unit
    }
}
