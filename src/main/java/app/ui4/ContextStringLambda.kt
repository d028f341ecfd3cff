package app.ui4

import android.content.Context
import app.ui3.IssueUiUtils

/**
 * A click that puts [text] on the clipboard (a row of the clone options, with its copy icon: the URL or the
 * command it shows); [kind] tells the merged call sites apart.
 */
class ContextStringLambda(private val context: Context, private val text: String, private val kind: Int) : () -> Unit {
    override fun invoke() = IssueUiUtils.copyText(context, text)
}
