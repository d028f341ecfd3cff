package app.ui5

import android.content.Context
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import app.nav.NavigationController
import app.ui3.IssueUiUtils

/**
 * After a successful request on a discussion of [owner]/[repo], closes its busy flag and its
 * confirmation and leaves the screen. Kind 1 (after deleting the discussion) is the one the
 * screens use: the deleted discussion's page is popped off [nav].
 */
class DiscussionRefresher(
    val context: Context,
    val nav: NavigationController,
    val owner: String,
    val repo: String,
    val busy: MutableState<Boolean>,
    val confirming: MutableState<Any?>,
    val kind: Int,
) : (Unit) -> Unit {
    override fun invoke(result: Unit) {
        busy.value = false
        // The failure handler of the same request stores false here too.
        confirming.value = false
        IssueUiUtils.showToast(context, Strings.localize("已删除"))
        nav.pop()
    }
}
