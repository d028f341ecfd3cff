/*
 * Handles a finished Gist call: kind 0 treats it as a fork, any other kind as a creation. Both
 * clear the busy state, show a toast and register default handlers before opening the gist's
 * detail screen.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.MutableState
import app.i18n.localized
import app.ui3.IssueUiUtils.showToast
import app.ui3.AvatarImage.setFlag
import app.ui4.ProfileComposables.registerDefaultHandlers
import com.pelbevex.data.Gist
import app.nav.GistDetail
import app.nav.NavigationController

private class GistResultCallback(
    private val context: Context,
    private val navigator: NavigationController,
    private val busyState: MutableState<Boolean>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(v1: Any?): Unit =
        when (kind) {
            0 -> {
                val g = v1 as Gist
                busyState.value = false
                showToast(context, localized("已 Fork"))
                registerDefaultHandlers(navigator)
                // A fork pushes the detail screen onto the stack, while the creation branch
                // replaces the top screen instead.
                navigator.pushScreen(GistDetail(g.id))
            }
            else -> {
                val gist = v1 as Gist
                setFlag(busyState, false)
                showToast(context, localized("Gist 已创建"))
                registerDefaultHandlers(navigator)
                navigator.replaceTop(GistDetail(gist.id))
            }
        }
}
