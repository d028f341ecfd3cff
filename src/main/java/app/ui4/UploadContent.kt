package app.ui4

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.translate
import app.i18n.translateFormat
import app.theme.ThemeColors
import app.ui3.FormControls
import app.ui3.IssueUiUtils
import com.pelbevex.R
import com.pelbevex.data.RepoWrite
import com.pelbevex.data.UploadProgress
import com.pelbevex.data.WriteTarget
import compiled.composed

/**
 * The upload screen's form row, first in the upload list (ScreenListContent): the file and folder
 * pick buttons, the commit message and description (also the pull request's title and description),
 * and the branch choice with the new branch's name and whether the pull request screen opens after
 * the upload. Nothing can be changed while an upload runs.
 */
class UploadContent(
    private val context: Context,
    private val target: WriteTarget,
    private val pickFiles: ManagedActivityResultLauncher<*, *>,
    private val pickFolder: ManagedActivityResultLauncher<*, *>,
    private val message: MutableState<*>,
    private val body: MutableState<*>,
    private val branch: MutableState<*>,
    private val openPull: MutableState<*>,
    private val owner: String,
    private val name: String,
    private val suggestedBranch: String,
    private val targetBranch: String,
    private val triage: UploadTriageState,
    private val colors: ThemeColors,
    private val empty: Boolean,
    private val branching: Boolean,
    private val conflict: Boolean,
) : (LazyItemScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composed(composer, changed) {
        val uploading = triage.isExpanded()
        // Picking is blocked while a picker is open (isVisible) as well as during an upload.
        val canPick = !uploading && !triage.isVisible()
        Column(Modifier.fillMaxWidth().padding(16.dp, 12.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            if (!target.canPush) {
                Text(translate("没有这个仓库的写入权限，无法上传"), color = colors.warning, fontSize = 12.sp, lineHeight = 16.sp)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // FilePickerLauncher sets the busy flag before the picker opens (the pick callbacks clear it when
                // nothing was picked) and clears it with a notice when no picker can open.
                IssueUiUtils.ActionButton(translate("选择文件"), Modifier.weight(1f), enabled = canPick, icon = R.drawable.oc_file) {
                    FilePickerLauncher(triage, pickFiles, context, 0).invoke()
                }
                IssueUiUtils.ActionButton(translate("选择文件夹"), Modifier.weight(1f), enabled = canPick, icon = R.drawable.oc_file_directory) {
                    FilePickerLauncher(triage, pickFolder, context, 1).invoke()
                }
            }
            // The note of the last picked group (unreadable or skipped entries), if any.
            val note = triage.selectedUpload.value as String?
            if (note != null) {
                Text(note, color = colors.textSecondary, fontSize = 12.sp, lineHeight = 16.sp)
            }
            // The running upload's progress (DispatchLambda kind 18), else a failed upload's or read's message.
            when (val status = triage.errorMessage.value) {
                is UploadProgress -> if (uploading) UploadProgressIndicator(status)
                is String -> Text(status, color = colors.error, fontSize = 12.sp, lineHeight = 16.sp)
            }
            val messageState = message as MutableState<String>
            FormControls.showTextField(
                messageState.value, { messageState.value = it }, translate("提交说明"), singleLine = false, minLines = 2,
                enabled = !uploading, placeholder = translate("通过 PelbeVex 上传文件"),
            )
            val bodyState = body as MutableState<String>
            FormControls.showTextField(
                bodyState.value, { bodyState.value = it }, translate("详细说明"), singleLine = false, minLines = 3,
                enabled = !uploading,
            )
            if (empty) {
                // An empty repository has no branch to start from: the first commit creates the base ref.
                Text(translateFormat("空仓库：上传会创建第一个提交，写入 {0}", target.baseRef), color = colors.textSecondary, fontSize = 12.sp)
            } else {
                FormControls.showSwitchRow(
                    translate("提交到新分支并创建拉取请求"),
                    if (branching) null else translateFormat("直接提交到 {0}", targetBranch),
                    branching, !uploading, { triage.pendingResumePrompt.value = it },
                )
            }
            if (branching) {
                val branchState = branch as MutableState<String>
                val invalid = !RepoWrite.validBranch(targetBranch)
                FormControls.showTextField(
                    branchState.value, { branchState.value = it }, translate("新分支名"), enabled = !uploading,
                    placeholder = suggestedBranch, isError = conflict || invalid,
                )
                if (conflict) {
                    Text(translateFormat("分支 {0} 已存在，请换一个名字", targetBranch), color = colors.error, fontSize = 12.sp)
                } else if (invalid) {
                    Text(translate("分支名不合法"), color = colors.error, fontSize = 12.sp)
                }
                val openState = openPull as MutableState<Boolean>
                FormControls.showSwitchRow(translate("上传后打开拉取请求"), null, openState.value, !uploading, { openState.value = it })
            }
        }
    }
}
