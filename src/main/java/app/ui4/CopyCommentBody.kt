package app.ui4

import android.content.Context
import app.i18n.Strings
import app.ui3.IssueUiUtils
import com.pelbevex.data.Comment

/** The comment menu's "copy content": [comment]'s text as written (Markdown) on the clipboard, with a toast. */
internal fun copyCommentBody(context: Context, comment: Comment) {
    IssueUiUtils.copyTextAndToast(context, comment.body.orEmpty(), Strings.tr("内容已复制"))
}
