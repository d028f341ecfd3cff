package actions

import android.content.Context
import app.i18n.Strings
import app.nav.CommitDetail
import app.nav.FileView
import app.nav.NavigationController
import app.ui3.IssueUiUtils
import com.pelbevex.data.BlameRange
import com.pelbevex.data.GitHub
import com.pelbevex.data.Repo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tap with four captures (ScreenSections): kind 8 opens the commit of a blame range, kind 23 the repository's
 * licence file (its path asked of GitHub; a failure is said in a toast).
 */
class QuadAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 8) {
            val range = fourth as BlameRange
            (first as NavigationController).navigate(CommitDetail(second as String, third as String, range.commit))
            return
        }
        val repo = second as Repo
        val context = fourth as Context
        (first as CoroutineScope).launch {
            try {
                val license = GitHub.license(repo.owner.login, repo.name)
                (third as NavigationController).navigateTo(FileView(repo.owner.login, repo.name, license.path, null, null))
            } catch (e: Exception) {
                IssueUiUtils.showToast(context, e.message ?: Strings.localize("无法读取许可证"))
            }
        }
    }
}
