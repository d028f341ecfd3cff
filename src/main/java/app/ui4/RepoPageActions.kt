package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.nav.Api2
import app.nav.NavigationController
import app.nav.TaskRunner
import app.theme.LocalAppColors
import app.ui3.DownloadInfo
import app.ui3.StartDownloadAction
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.FavoriteRepo
import com.pelbevex.data.HomePrefs
import com.pelbevex.data.Repo
import com.pelbevex.data.DownloadState
import com.pelbevex.data.Downloads
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

// The repository page's menu entries (RepoPageContent) and the thread title's edit (ThreadTitleItem).

private fun repoWebUrl(owner: String, name: String) = "https://github.com/$owner/$name"

internal fun shareRepo(context: Context, owner: String, name: String) = IssueUiUtils.shareText(context, repoWebUrl(owner, name))

internal fun copyRepoLink(context: Context, owner: String, name: String) = copyLink(context, repoWebUrl(owner, name))

internal fun openRepoInBrowser(context: Context, owner: String, name: String) = IssueUiUtils.openInBrowser(context, repoWebUrl(owner, name))

internal fun openRepoSettings(navigator: NavigationController, owner: String, name: String) =
    RepoActionDispatcher(navigator, owner, name, 21).invoke()

/** What the source archive of [ref] would download, shown in [infoState] before the download starts. */
internal fun downloadSourceZip(ref: String, repo: Repo, owner: String, name: String, infoState: MutableState<DownloadInfo?>) {
    GithubActionLambda(ref, infoState, repo, owner, name, 13).invoke()
}

/** The home's favourites gain the repository (its own owner and name when loaded); a failure is shown. */
internal fun addHomeFavorite(repo: Repo?, owner: String, name: String, context: Context) {
    runCatching { HomePrefs.toggleFavorite(repo?.owner?.login ?: owner, repo?.name ?: name) }
        .onSuccess { IssueUiUtils.showToast(context, Strings.text("已加入首页收藏")) }
        .onFailure { IssueUiUtils.showToast(context, it.message ?: Strings.text("收藏失败")) }
}

internal fun removeHomeFavorite(context: Context, owner: String, name: String) {
    HomePrefs.removeFavorite(FavoriteRepo(owner, name))
    IssueUiUtils.showToast(context, Strings.text("已移出首页收藏"))
}

/**
 * The sheet of a file offered for download (a release asset or a source archive): its title (EditorDialogLambda
 * kind 2, 文件信息), menu ScreenLambda kind 1 (its name, details, copy buttons and whether it is downloading or was
 * downloaded); 下载 (TrafficComposables 6) queues it (StartDownloadAction), 取消 (TrafficComposables 2) closes it.
 */
@Composable
internal fun DownloadConfirmDialog(info: DownloadInfo, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val colors = LocalAppColors.current
    val task = Downloads.tasks.firstOrNull { it.url == info.url && it.active }
    val done = Downloads.tasks.firstOrNull { it.url == info.url && it.state == DownloadState.Complete }
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = colors.background,
        title = { app.ui3.EditorDialogLambda(colors, 2).invoke(currentComposer, 0) },
        text = { app.menu.ScreenLambda(info, task, colors, done, context, 1).invoke(currentComposer, 0) },
        confirmButton = { TextButton({ StartDownloadAction(onDismiss, info, 0).invoke() }) { app.ui3.TrafficComposables(colors, 6)(this, currentComposer, 0) } },
        dismissButton = { TextButton(onDismiss) { app.ui3.TrafficComposables(colors, 2)(this, currentComposer, 0) } },
    )
}

/**
 * The title edit of an issue or pull request page: the loaded thread ([data]) of #[number] in [owner]/[name], the
 * title being typed ([title]) and whether the field shows ([editing]).
 */
class ThreadState(
    val owner: String,
    val name: String,
    val number: Int,
    val data: IssueBundle?,
    val title: MutableState<String>,
    val editing: MutableState<Boolean>,
)

internal fun startTitleEdit(thread: ThreadState, editing: MutableState<Boolean>) {
    thread.title.value = thread.data?.issue?.title.orEmpty()
    editing.value = true
}

/** Saves the typed title (IssueTitleUpdater), then closes the field and loads the thread again through [runner]. */
internal fun saveTitle(draft: ThreadState, context: Context, api: Api2, saving: MutableState<Boolean>, runner: TaskRunner<*>) {
    draft.data?.issue ?: return
    val title = draft.title.value.trim()
    if (title.isEmpty()) return
    saving.value = true
    api.scope.launch {
        try {
            IssueTitleUpdater(draft.owner, draft.name, draft.number, context, title)()
            draft.editing.value = false
            runner.refresh(true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            IssueUiUtils.showToast(context, Strings.format("保存失败：{0}", e.message))
        } finally {
            saving.value = false
        }
    }
}

/** The thread's title: its text with 编辑 when [canEdit], or while editing the field with 保存 and 取消. */
@Composable
internal fun ThreadTitle(owner: String, name: String, thread: ThreadState, canEdit: Boolean, onEdit: () -> Unit, onSave: () -> Unit) {
    val colors = LocalAppColors.current
    if (thread.editing.value) {
        Column(Modifier.fillMaxWidth()) {
            FormControls.showTextField(thread.title.value, { thread.title.value = it }, label = Strings.localize("标题"))
            Row {
                TextButton(onClick = onSave, enabled = thread.title.value.isNotBlank()) { Text(Strings.localize("保存"), color = colors.primaryColor) }
                TextButton(onClick = { thread.editing.value = false }) { Text(Strings.localize("取消"), color = colors.textSecondary) }
            }
        }
        return
    }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(thread.data?.issue?.title ?: "$owner/$name #${thread.number}", Modifier.weight(1f), color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
        if (canEdit) IssueUiUtils.IconButton(R.drawable.oc_pencil, onEdit, contentDescription = Strings.localize("编辑标题"))
    }
}
