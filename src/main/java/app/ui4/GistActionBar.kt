/*
 * Renders a gist page's top-bar actions inside a row: an optional star toggle button followed by
 * an overflow menu. Everything it shows comes from constructor arguments, and calling the instance
 * from a composable row emits both parts. The menu entries are built into a list in a fixed order
 * and handed to OverflowMenu. The star toggle and the fork action are given the shared
 * MutableState holders, and the delete entry only flips one of them.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.pelbevex.R
import com.pelbevex.data.Gist
import app.ui3.IssueUiUtils.IconButton as ActionIconButton
import app.ui.components.OverflowMenu
import app.i18n.tr
import menu.addMenuAction
import app.nav.Api2 as NavigationAction
import app.nav.NavigationController
import app.nav.AnyTaskRunner as TaskRunner
import app.ui3.IssueUiUtils.openInBrowser
import app.ui3.IssueUiUtils.shareUrl as shareLink
import app.theme.ThemeColors

internal class GistActionBar(
    private val starred: Boolean,
    private val starredState: Boolean?,
    private val navigator: NavigationAction,
    private val context: Context,
    private val navigatorState: NavigationController,
    private val gistId: String,
    private val colors: ThemeColors,
    private val starCount: MutableState<Int>,
    private val starredFlow: MutableState<Boolean>,
    private val gist: Gist?,
    private val canEdit: Boolean,
    private val onReload: TaskRunner,
    private val onReloadComplete: TaskRunner,
    private val onReloadError: TaskRunner,
    private val shareUrl: String,
    private val forkResult: MutableState<Boolean>,
    private val deleteHandler: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The star button is emitted only when starred is true; starredState separately tells
        // whether the gist is currently starred, with null meaning not yet known.
        if (starred) {
            // Only an explicit true selects the filled icon and accent colour, so false and null
            // both show the outline icon in the muted colour.
            val icon = if (starredState == true) R.drawable.oc_star_fill else R.drawable.oc_star
            ActionIconButton(
                icon,
                { toggleGistStar(starredState, navigator, starCount, starredFlow, context, navigatorState, gistId) },
                if (starredState == true) colors.accent else colors.muted,
                // Disabled while the star state is unknown or a change is in progress.
                starredState != null && !starredFlow.value
            )
        }
        // Entries appear in the order they are added. For example, with a loaded gist, starred
        // true and canEdit false, the list holds the fork entry and then the four common entries,
        // with no delete entry: five in all.
        val items = buildList {
            // canEdit picks exactly one of the two, either opening the editor or forking, and
            // neither appears until the gist is loaded.
            if (gist != null && starred) {
                if (canEdit) {
                    addMenuAction(tr("\u7f16\u8f91"), false, { openGistEditor(navigatorState, gistId) }, this)
                } else {
                    addMenuAction(
                        tr("Fork \u5230\u6211\u7684 Gist"),
                        false,
                        { forkGist(navigator, forkResult, context, navigatorState, gistId) },
                        this
                    )
                }
            }
            addMenuAction(tr("\u5237\u65b0"), false, { refreshGist(onReload, onReloadComplete, onReloadError) }, this)
            addMenuAction(tr("\u590d\u5236\u94fe\u63a5"), false, { copyLink(context, shareUrl) }, this)
            addMenuAction(tr("\u5206\u4eab"), false, { shareLink(context, shareUrl) }, this)
            addMenuAction(tr("\u5728\u6d4f\u89c8\u5668\u6253\u5f00"), false, { openInBrowser(context, shareUrl) }, this)
            if (canEdit) {
                // This is the only entry given true as the second argument. Its action just sets
                // deleteHandler to true and leaves the rest to whatever observes that state.
                addMenuAction(tr("\u5220\u9664 Gist"), true, { deleteHandler.value = true }, this)
            }
        }
        OverflowMenu(items)
    }
}
