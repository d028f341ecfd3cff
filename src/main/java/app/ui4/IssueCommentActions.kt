package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import app.ui3.IssueUiUtils

/**
 * The issue body's "quote reply": the issue author's @login and [body] quoted go into the reply
 * [draft], and the reply editor opens ([open]), as [CommentPipeline.quoteReply] does for comments.
 */
@Suppress("UNCHECKED_CAST")
internal fun quoteReply(
    detail: IssueBundle,
    body: String?,
    context: Context,
    draft: MutableState<String>,
    open: MutableState<Boolean>,
) = CommentPipeline.quoteReply(
    context, draft as MutableState<Any?>, open as MutableState<Any?>, detail.issue.user?.login, body,
)

/** Opens the body editor on [body] (an empty text when there is none): [editState] holds the text being edited. */
internal fun startEditing(body: String?, editState: MutableState<String?>) {
    editState.value = body ?: ""
}

/** Puts [url] on the clipboard and confirms with a toast. */
internal fun copyLink(context: Context, url: String) {
    IssueUiUtils.copyTextAndToast(context, url, Strings.translate("链接已复制"))
}
