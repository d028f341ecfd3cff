package app.core

import android.content.Context
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import app.nav.NavigationController
import app.ui3.IssueUiUtils

/**
 * A deleted gist (app.screen.ActionTask kind 2, kind 13 here): the action is no longer [busy], its confirmation
 * ([dialog]) closes, a toast says so and the screen goes back.
 */
class NavCallback(
    private val context: Context,
    private val navigator: NavigationController,
    private val busy: MutableState<Any?>,
    private val dialog: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        busy.value = false
        dialog.value = false
        IssueUiUtils.showToast(context, Strings.text("已删除"))
        navigator.back()
        return Unit
    }
}
