package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import app.ui3.IssueUiUtils

/**
 * A branch menu's 在浏览器打开 (kind 2, ComposeActionLambda variant 0): opens [owner]/[repo] on GitHub at the branch
 * [branch] holds (the default branch when it holds none), in the directory [path] holds (the root when blank).
 */
class ContextLambda(
    private val context: Context,
    private val owner: String,
    private val repo: String,
    private val path: MutableState<*>,
    private val branch: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val ref = (branch.value as String?)?.takeIf { it.isNotBlank() }
        val dir = (path.value as String?).orEmpty().trim('/')
        val url = when {
            ref == null -> "https://github.com/$owner/$repo" + if (dir.isEmpty()) "" else "/tree/HEAD/$dir"
            dir.isEmpty() -> "https://github.com/$owner/$repo/tree/$ref"
            else -> "https://github.com/$owner/$repo/tree/$ref/$dir"
        }
        IssueUiUtils.openInBrowser(context, url)
    }
}
