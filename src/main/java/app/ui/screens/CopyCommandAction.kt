package app.ui.screens

import android.content.Context
import app.i18n.Strings
import app.ui3.IssueUiUtils

/**
 * A menu entry that copies a git command of pull request [number] (PullRequestMenu's 复制检出命令, [kind] 3: the
 * command that checks the pull request out locally) and confirms it with a toast.
 */
class CopyCommandAction(private val number: Int, private val kind: Int, private val context: Context) : () -> Unit {
    override fun invoke() {
        IssueUiUtils.copyTextAndToast(context, "gh pr checkout $number", Strings.text("已复制"))
    }
}
