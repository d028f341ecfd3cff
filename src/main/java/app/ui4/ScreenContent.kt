/*
 * A single class provides two Compose contents, and the public constructor used to build it fixes
 * the mode. The private constructor stores the arguments in untyped slots (source, first, second),
 * and invoke casts each one back to the type that its mode expects. Mode 0 summarises the star
 * lists and offers a new-list action. Mode 1 places a settings button and an overflow menu whose
 * entries act on remoteUrl.
 */
package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.i18n.Strings
import app.nav.NavigationController
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui3.IssueUiUtils.ListSection
import app.ui3.IssueUiUtils.copyTextAndToast
import app.ui3.IssueUiUtils.openInBrowser
import app.ui3.IssueUiUtils.shareText
import app.ui3.MenuAction
import com.pelbevex.R
import com.pelbevex.data.GitHubStarList

/** Mode 0: header item of the star-list section. Mode 1: top-bar actions of a profile page. */
internal class ScreenContent private constructor(
    private val mode: Int,
    private val source: Any?,
    private val isPrivateSection: Boolean,
    private val isOwnRepo: Boolean,
    private val first: Any?,
    private val second: Any?,
) {

    /**
     * Sets mode 0 and places items in source, onEdit in first and onCreate in second.
     */
    constructor(
        items: List<GitHubStarList>,
        isPrivateSection: Boolean,
        isOwnRepo: Boolean,
        onEdit: MutableState<GitHubStarList?>,
        onCreate: MutableState<Boolean>,
    ) : this(0, items, isPrivateSection, isOwnRepo, onEdit, onCreate)

    /**
     * Sets mode 1 and places navigator in source, context in first and remoteUrl in second. Note
     * that isPrivateSection comes first in this parameter order.
     */
    constructor(
        isPrivateSection: Boolean,
        navigator: NavigationController,
        isOwnRepo: Boolean,
        context: Context,
        remoteUrl: String,
    ) : this(1, navigator, isPrivateSection, isOwnRepo, context, remoteUrl)

    /**
     * The casts below are only correct because each mode is paired with its own constructor's slot
     * layout. If the pairing is wrong, a ClassCastException is thrown.
     */
    @Composable
    operator fun invoke(scope: Any) {
        when (mode) {
            0 -> {
                // Because of type erasure, this cast checks only that the value is a List and not
                // the type of its elements.
                @Suppress("UNCHECKED_CAST")
                val lists = source as List<GitHubStarList>
                @Suppress("UNCHECKED_CAST")
                val onEdit = first as MutableState<GitHubStarList?>
                @Suppress("UNCHECKED_CAST")
                val onCreate = second as MutableState<Boolean>
                // Counts the private lists. For example, 5 lists of which 2 are private give a
                // title of 5 lists and a subtitle of 3 public and 2 private.
                val isDestructive = if (lists.isNotEmpty()) lists.count { it.isPrivate } else 0
                val isSecondary = Strings.format("{0} 个列表", lists.size)
                val isSticky = Strings.format("{0} 个公开 · {1} 个私有", lists.size - isDestructive, isDestructive)
                // The description text depends on whether this is the private section.
                val isPrimary = Strings.text(
                    if (isPrivateSection) "列表与 GitHub 同步；公开列表可被其他人查看。" else "查看公开的 GitHub 列表。"
                )
                // Only the private section gets a label for the new-list action; otherwise
                // ListSection receives null.
                val isSuccess = if (isPrivateSection) Strings.text("新建 GitHub 列表") else null
                // The isOwnRepo flag is passed unchanged as ListSection's boolean argument.
                val onLaunch = isOwnRepo
                val onNewList = remember {
                    {
                        // Clearing onEdit before setting onCreate means a create request never
                        // carries a list that was chosen earlier.
                        onEdit.value = null
                        onCreate.value = true
                    }
                }
                ListSection(
                    R.drawable.oc_checklist,
                    isSecondary,
                    isSticky,
                    isPrimary,
                    Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    isSuccess,
                    R.drawable.oc_plus,
                    onLaunch,
                    onNewList,
                )
            }
            else -> {
                // These casts undo the slot layout of the mode 1 constructor.
                val navigator = source as NavigationController
                val context = first as Context
                val remoteUrl = second as String
                // The settings gear is shown only when isPrivateSection is true.
                if (isPrivateSection) {
                    val onSettings = remember(navigator) { { navigator.openSettings() } }
                    IssueUiUtils.IconButton(R.drawable.oc_gear, onSettings)
                }
                // The edit-profile entry exists only when isOwnRepo is true; otherwise it is null,
                // and listOfNotNull drops it.
                val editItem = if (isOwnRepo) {
                    val onEditProfile = remember(navigator) { { navigator.openEditProfile() } }
                    MenuAction(Strings.text("编辑资料"), false, onEditProfile)
                } else {
                    null
                }
                // Share, copy and open-in-browser all act on remoteUrl, and their lambdas are
                // rebuilt when context or remoteUrl changes.
                val onShare = remember(context, remoteUrl) { { shareText(context, remoteUrl) } }
                val shareItem = MenuAction(Strings.text("分享"), false, onShare)
                val onCopy = remember(context, remoteUrl) { { copyTextAndToast(context, remoteUrl) } }
                val copyItem = MenuAction(Strings.text("复制链接"), false, onCopy)
                val onBrowser = remember(context, remoteUrl) { { openInBrowser(context, remoteUrl) } }
                val browserItem = MenuAction(Strings.text("在浏览器打开"), false, onBrowser)
                // The menu shows its items in this order, with three entries for other users'
                // profiles and four for one's own.
                FormControls.showOverflowMenu(listOfNotNull(editItem, shareItem, copyItem, browserItem))
            }
        }
    }
}
