/*
 * Builds two Compose pieces of a repository page: the fork button and overflow menu, and an
 * editable thread title. Both classes keep caller-owned values and MutableState flags and hand the
 * real work to helper functions. Some click handlers only set a flag to true, and nothing here
 * resets it. The menu list is rebuilt on every composition, so the entries that depend on the
 * loaded repo and on HomePrefs track their current values.
 */
package app.ui4

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.pelbevex.R
import com.pelbevex.data.HomePrefs
import com.pelbevex.data.Repo
import com.pelbevex.data.ThreadAccess
import app.i18n.Strings
import app.nav.Api2
import app.nav.TaskRunner
import app.nav.NavigationController
import app.ui3.DownloadInfo
import app.ui3.IssueUiUtils
import app.ui3.MenuAction
import app.ui.components.OverflowMenu

/**
 * The state, favoriteState and starState flags are only ever set to true here; starred is passed
 * on to the zip download.
 */
class RepoPageContent(
    private val repo: Repo?,
    private val state: MutableState<Boolean>,
    private val context: Context,
    private val owner: String,
    private val repoName: String,
    private val extra: String,
    private val editable: Boolean,
    private val navigator: NavigationController,
    private val favoriteState: MutableState<Boolean>,
    private val starred: MutableState<DownloadInfo?>,
    private val starState: MutableState<Boolean>,
) {
    @Composable
    fun content() {
        // The button stays disabled while the repository is still null, and a click only raises
        // the state flag.
        IssueUiUtils.IconButton(
            icon = R.drawable.oc_repo_forked,
            onClick = { state.value = true },
            enabled = repo != null,
            contentDescription = Strings.tr("Fork 此仓库"),
        )
        // Entries of the overflow menu; some only apply once the repository is loaded.
        val actions = buildList {
            add(MenuAction(Strings.tr("分享"), false) { shareRepo(context, owner, repoName) })
            add(MenuAction(Strings.tr("复制链接"), false) { copyRepoLink(context, owner, repoName) })
            // This entry performs no action itself; it only sets favoriteState to true.
            add(MenuAction(Strings.tr("克隆地址…"), false) { favoriteState.value = true })
            // The zip download and star-list entries need the loaded repo, so the menu has two
            // fewer items until it arrives.
            if (repo != null) add(MenuAction(Strings.tr("下载源码 zip"), false) {
                downloadSourceZip(extra, repo, owner, repoName, starred)
            })
            if (repo != null) add(MenuAction(Strings.tr("加入 Star 列表…"), false) { starState.value = true })
            // Exactly one favorite entry appears, add or remove, chosen from the HomePrefs layout
            // as it stands during this composition.
            if (HomePrefs.layout().isFavorite(owner, repoName)) {
                add(MenuAction(Strings.tr("移出首页收藏"), false) { removeHomeFavorite(context, owner, repoName) })
            } else {
                add(MenuAction(Strings.tr("加入首页收藏"), false) { addHomeFavorite(repo, owner, repoName, context) })
            }
            add(MenuAction(Strings.tr("在浏览器打开"), false) { openRepoInBrowser(context, owner, repoName) })
            // The settings entry is offered only when editable is true and navigates through the
            // given controller.
            if (editable) add(MenuAction(Strings.tr("仓库设置"), false) {
                openRepoSettings(navigator, owner, repoName)
            })
        }
        OverflowMenu(actions)
    }
}

/**
 * Shows a thread's title and wires its edit and save actions to the given draft, API, runner and
 * saving flag.
 */
class ThreadTitleItem(
    private val owner: String,
    private val repoName: String,
    private val thread: ThreadState,
    private val requiresDetail: Boolean,
    private val access: ThreadAccess,
    private val draft: ThreadState,
    private val saving: MutableState<Boolean>,
    private val api: Api2,
    private val runner: TaskRunner<*>,
    private val context: Context,
    private val editing: MutableState<Boolean>,
) {
    @Composable
    fun content() {
        // For example, with requiresDetail true and thread.data still null, canEdit is false even
        // when access allows title edits; with requiresDetail false, only access.editTitle
        // matters.
        val canEdit = (!requiresDetail || thread.data != null) && access.editTitle
        // Editing starts by flipping the editing flag through startTitleEdit, and saving goes
        // through saveTitle with the draft.
        ThreadTitle(
            owner,
            repoName,
            thread,
            canEdit,
            onEdit = { startTitleEdit(thread, editing) },
            onSave = { saveTitle(draft, context, api, saving, runner) },
        )
    }
}
