/*
 * Builds the upload screen. Two remembered tasks load the write target and the branch list. Picked
 * files and dialog flags live in a retained UploadTriageState, while the commit message, body,
 * branch name and a flag sit in saveable state. From these the screen works out whether to branch,
 * the target branch, any name conflict and whether submitting is allowed, and hands them to the
 * sheet's top actions and panel. Three dialogs open from triage flags: isRefreshing, isSubmitting
 * and selectedPage.
 */
@file:JvmName("UploadScreenKt")
package app.ui4

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.activity.compose.rememberLauncherForActivityResult as rememberPickAction
import app.dispatch.runTask as rememberTask
import app.i18n.translate
import app.nav.LocalNavController
import app.nav.LocalRetainHolder
import app.nav.retain
import app.navigation.DataClassHelper
import app.theme.AppTheme
import app.ui.ErrorToast
import app.ui.screens.ComposeLambda2
import app.ui3.EditorDialogLambda as DialogBody
import app.ui3.DoneDialogBody
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import app.ui4.ScreenStateFactory as RetainedStateFactory
import app.ui4.UploadDialogContent as UploadTopActions
import com.pelbevex.R
import com.pelbevex.data.GitUpload
import com.pelbevex.data.RepoWrite
import com.pelbevex.data.Session
import com.pelbevex.data.UploadItem
import com.pelbevex.data.UploadProgress
import com.pelbevex.data.UploadSource
import com.pelbevex.data.UploadStage

@Composable
fun UploadScreen(owner: String, name: String, path: String, baseRef: String?) {
  val controller = LocalNavController.current
  val ctx = IssueUiUtils.currentContext()
  val holder = LocalRetainHolder.current
  val colors = AppTheme.shapes.current
  val targetTask = rememberTask("upload-target", remember(owner, name, baseRef) { WriteTargetLoader(owner, name, baseRef) })
  val branches = rememberTask("upload-branches", remember(owner, name) { GitHubQueryContinuation(owner, name, 7) }).result.value
  // The retained value is cast to UploadTriageState without a check, so whatever is held under the
  // "upload" key must be that type.
  val triage: UploadTriageState = retain("upload", remember { RetainedStateFactory(6) }) as UploadTriageState
  val write = targetTask.result.value
  val message = rememberSaveable { mutableStateOf("") }
  val body = rememberSaveable { mutableStateOf("") }
  val branch = rememberSaveable { mutableStateOf("") }
  val remoteRef = rememberSaveable { mutableStateOf(true) }
  // An empty repository turns branching off no matter what was chosen, so the base ref is used.
  val empty = write?.emptyRepo == true
  // An explicit choice wins; otherwise a new branch is used when the target has no writable branch.
  val branching = !empty && (triage.pendingResumePrompt.value ?: (write?.branch == null))
  val login = Session.login
  // names is the fallback branch name, used only when the branch field is blank; it is computed
  // against the loaded branches, or an empty list while they load.
  val names = RepoWrite.patchBranch(login, (branches ?: emptyList()))
  // For example, when branching with a field of "  ", trimming leaves a blank string, so names is
  // used. When not branching and the target has not loaded, this is "".
  val targetBranch = if (branching) branch.value.trim().ifBlank { names } else (write?.baseRef ?: "")
  // The comparison ignores case, so "Main" clashes with an existing "main". While branches is
  // still null, no conflict is reported.
  val conflict = branching && branches != null && branches.any { existing -> existing.equals(targetBranch, ignoreCase = true) }
  // Submitting needs push access, at least one usable upload, a non-blank message, and neither
  // triage state being active. When branching, it also needs a valid, non-empty name with no
  // conflict.
  val canSubmit = write?.canPush == true && triage.usableUploads().isNotEmpty() && !message.value.isBlank() && !triage.isExpanded() && !triage.isVisible() && (!branching || (RepoWrite.validBranch(targetBranch) && !conflict && targetBranch.isNotEmpty()))
  val freshness = remember(message, triage) { ErrorToast(triage, message, 15) }
  // The effect restarts, cancelling the previous run, each time refreshCount changes.
  LaunchedEffect(triage.refreshCount.value) { freshness(this) }
  val showIntro = triage.isExpanded() || triage.uploadSource.isNotEmpty()
  val close = remember(triage) { ToggleSwitchAction(triage, 0) as () -> Unit }
  // Back is intercepted only while showIntro is true; otherwise the default back handling applies.
  BackHandler(showIntro, close)
  val dropIssueType = remember(triage, ctx, holder, path) { UploadUriCallback(triage, holder, ctx, path) }
  val pickFolderCallback = remember(triage, ctx, holder, path) { UploadUriCallback(triage, ctx, holder, path) }
  // The file picker uses dropIssueType and the folder picker uses pickFolderCallback, each
  // remembered on the same four keys.
  val pickFiles = rememberPickAction(DataClassHelper(2), dropIssueType)
  val pickFolder = rememberPickAction(DataClassHelper(1), pickFolderCallback)
  val title = translate("上传文件")
  // For example, a baseRef of "main", owner "a", name "b" and path "docs" give "main · a/b ·
  // docs/". With no loaded target and a null baseRef, the translated default-branch label is shown
  // instead.
  val subtitle = "${write?.baseRef ?: (if (baseRef == null) translate("默认分支") else baseRef)} · $owner/$name${if (path.isEmpty()) "" else " · $path/"}"
  IssueUiUtils.TitledSheet(title, subtitle, false, ComposeLambda2(24, triage, colors), UploadTopActions(colors, triage, canSubmit, write, targetBranch, message, body, branching, holder, owner, name, ctx, remoteRef, controller), null, null, remember(triage, controller) { ConfirmDialogAction(triage, controller, 0) }, null, WriteTargetPanel(targetTask, write, owner, name, empty, colors, triage, pickFiles, ctx, pickFolder, message, body, branching, branch, names, conflict, targetBranch, remoteRef))
  // This is the clear-selection confirmation, shown while isRefreshing is set.
  if (triage.isRefreshing.value) {
    val freshness4 = translate("清空已选文件？")
    val freshness5 = remember(triage) { ToggleSwitchAction(triage, 4) }
    val freshness6 = translate("清空")
    val freshness7 = remember(triage) { ToggleSwitchAction(triage, 5) }
    FormControls.showAlertDialog(freshness4, freshness5, freshness6, true, true, false, freshness7, DialogBody(colors, 24) as (androidx.compose.runtime.Composer, Int) -> Unit)
  }
  if (triage.isSubmitting.value) {
    // The text, label and dismiss flag all depend on isExpanded, so the same dialog serves as both
    // the cancel-upload prompt and the discard-on-leave prompt.
    val message2 = translate(if (triage.isExpanded()) "上传正在进行" else "离开上传页？")
    val confirmAction = remember(triage) { ToggleSwitchAction(triage, 6) }
    val label = translate(if (triage.isExpanded()) "取消上传并离开" else "离开并丢弃")
    val dismissAction = triage.isExpanded()
    val onConfirm = remember(triage, controller) { ConfirmDialogAction(triage, controller, 1) }
    val content = ComposeContentLambda2(6, triage, colors) as @Composable () -> Any?
    FormControls.showAlertDialog(message2, confirmAction, label, dismissAction, true, false, onConfirm, content)
  }
  val progress = triage.selectedPage.value
  // A non-null selectedPage opens the completion dialog. If selectedItem is set, the button offers
  // to view the commit; otherwise it only closes.
  if (progress != null) {
    val done = triage.selectedItem.value
    val freshness8 = translate("上传完成")
    val freshness9 = remember(triage) { ToggleSwitchAction(triage, 7) }
    val freshness10 = translate(if (done != null) "查看提交" else "关闭")
    val freshness11 = remember(triage, done, controller, owner, name) { GithubActionLambda(triage, done, controller, owner, name, 3) }
    FormControls.showAlertDialog(freshness8, freshness9, freshness10, false, true, false, freshness11, DoneDialogBody(colors, progress))
  }
}

/**
 * Pads a section container and hands the progress and the current theme to the content lambda.
 */
@Composable
fun UploadProgressIndicator(progress: UploadProgress) {
  val shapes = AppTheme.shapes
  IssueUiUtils.SectionContainer(Modifier.padding(horizontal = 16.dp, vertical = 6.dp), ComposeContentLambda2(5, progress, shapes.current))
}

/**
 * A non-null skip shows a warning icon and the reason. The LFS note and the size appear only for
 * items that are not skipped, and the size only when it is above zero. The remove link is hidden
 * while active.
 */
@Composable
fun UploadItemRow(item: UploadItem, active: Boolean, onRemove: () -> Unit) {
  val colors = AppTheme.shapes.current
  Row(Modifier.fillMaxWidth().padding(16.dp, 7.dp, 8.dp, 7.dp), verticalAlignment = Alignment.CenterVertically) {
    IssueUiUtils.IconImage(if (item.skip != null) R.drawable.oc_circle_slash else R.drawable.oc_file, if (item.skip != null) colors.warning else colors.textSecondary, 14.0f)
    Spacer(Modifier.width(10.dp))
    Column(Modifier.weight(1.0f, true)) {
      Text(item.name, color = colors.textPrimary, fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
      Text(item.path, color = colors.textSecondary, fontSize = 11.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
      val skip = item.skip
      if (skip != null) {
        Text(skip, color = colors.warning, fontSize = 11.sp, lineHeight = 15.sp)
      }
      if (item.lfs && item.skip == null) {
        Text(translate("超过 100 MB，将通过 Git LFS 上传（仓库里保存指针文件）"), color = colors.accent, fontSize = 11.sp, lineHeight = 15.sp)
      }
    }
    Spacer(Modifier.width(8.dp))
    if (item.skip == null && item.size > 0L) {
      Text(IssueUiUtils.formatSize(item.size), color = colors.textSecondary, fontSize = 11.sp)
    }
    if (!active) {
      Text(translate("移除"), Modifier.padding(start = 10.dp).clickable(onClick = onRemove), color = colors.textSecondary, fontSize = 12.sp)
    }
  }
}

/**
 * Each relative path is split on '/', and its last segment becomes the file name; "a/b/c.txt"
 * gives the name "c.txt". Entries for which pathOf returns null are dropped.
 */
fun addGroupEntries(target: UploadTriageState, context: Context, path: String, entry: UploadSource.Group) {
  val s5 = entry.entries.mapNotNull { source ->
    val write = source.relative.split('/')
    val value = GitUpload.pathOf(path, ac.o_2.u0(write), write.last())
    if (value != null) UploadItem(source.uri, write.last(), value, source.size) else null
  }
  // Revalidation runs only when at least one item was added.
  if (s5.isNotEmpty()) {
    target.uploadSource.addAll(s5)
    target.revalidate()
  }
  // The note is always stored, so a null note clears any earlier one.
  target.selectedUpload.value = entry.note
  // The toast fires only when the group had no entries at all, not when every entry was dropped by
  // pathOf.
  if (entry.entries.isEmpty()) {
    IssueUiUtils.showToast(context, entry.note ?: translate("没有读到可上传的文件"))
  }
}

/**
 * True only for the Reading or Lfs stages with a positive total. For example, Reading with
 * totalBytes 0 returns false, as does a null progress.
 */
fun isTransferring(progress: UploadProgress?): Boolean {
    return progress != null && (progress.stage == UploadStage.Reading || progress.stage == UploadStage.Lfs) && progress.totalBytes > 0L
}
