package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.i18n.Strings
import app.nav.LoginScreen
import app.nav.NavigationController
import app.theme.ThemeColors
import app.ui3.AvatarImage
import app.ui3.IssueUiUtils
import app.ui3.SettingsAction
import com.pelbevex.R
import com.pelbevex.data.GitUpload
import com.pelbevex.data.Session
import com.pelbevex.data.UploadProgress
import com.pelbevex.data.UploadStage
import com.pelbevex.data.User
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import compiled.composed

/**
 * Rows of the settings sections' lists, selected by [kind], in compiled form (composer, changed flags):
 * - 14, the backup list (SettingsSections.backupSection; [first] the Context, [second] the import dialog's open
 *   flag): "导出设置" copies the settings to the clipboard (SettingsAction kind 17), "导入设置" opens the import
 *   dialog;
 * - 15, the account list (SettingsSections.accountSection; [first] the NavigationController, [second] the
 *   palette): the accounts on this device, the signed-in one first (a tap on another switches to it), and
 *   "添加账号", which opens the sign-in screen.
 * - 5, the upload progress card (UploadScreenKt.UploadProgressIndicator; [first] the UploadProgress, [second] the
 *   palette): the stage, the progress text GitUpload.progressLabel gives, and a bar measured in bytes while bytes are
 *   counted (isTransferring), else in files, else running without a measure;
 * - 6, the body of the upload screen's leave dialog ([first] the UploadTriageState, [second] the palette): what
 *   leaving loses, the running upload or the picked files.
 */
class ComposeContentLambda2(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        val changed = p2 as Int
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            14 -> composed(composer, changed) { BackupRows(first as Context, second as MutableState<Any?>) }
            15 -> composed(composer, changed) { AccountRows(first as NavigationController, second as ThemeColors) }
            5 -> composed(composer, changed) { UploadProgressCard(first as UploadProgress, second as ThemeColors) }
            6 -> composed(composer, changed) { LeaveUploadText(first as UploadTriageState, second as ThemeColors) }
        }
        return Unit
    }

    @Composable
    private fun BackupRows(context: Context, importOpen: MutableState<Any?>) {
        IssueUiUtils.NavigationRow(R.drawable.oc_upload, Strings.localize("导出设置"), onClick = SettingsAction(context, 17))
        IssueUiUtils.NavigationRow(R.drawable.oc_download, Strings.localize("导入设置"), onClick = StateUpdater2(importOpen, 26))
    }

    @Composable
    private fun AccountRows(navController: NavigationController, colors: ThemeColors) {
        val current = Session.login
        for (account in Session.accounts.sortedByDescending { Session.matchesLogin(current, it) }) {
            val user = User(login = account.login, avatarUrl = account.avatarUrl)
            if (Session.matchesLogin(current, account)) AvatarImage.UserRow(user)
            else AvatarImage.UserRow(user) { Session.switchTo(account.login) }
        }
        IssueUiUtils.NavigationRow(R.drawable.oc_plus, Strings.localize("添加账号"), colors.textSecondary) {
            navController.pushScreen(LoginScreen)
        }
    }

    @Composable
    private fun UploadProgressCard(progress: UploadProgress, colors: ThemeColors) {
        val stage = when (progress.stage) {
            UploadStage.Reading -> Strings.localize("正在读取文件")
            UploadStage.Lfs -> Strings.localize("正在上传到 Git LFS")
            UploadStage.Sending -> Strings.localize("正在发送到 GitHub")
            UploadStage.Finalizing -> Strings.localize("正在生成提交")
            null -> Strings.localize("正在准备上传")
        }
        Text(stage, Modifier.padding(start = 14.dp, top = 12.dp, end = 14.dp), color = colors.textPrimary, fontSize = 13.sp, maxLines = 1)
        val label = GitUpload.progressLabel(progress)
        if (label.isNotEmpty()) {
            Text(label, Modifier.padding(horizontal = 14.dp), color = colors.textSecondary, fontSize = 11.sp, maxLines = 2)
        }
        Spacer(Modifier.height(8.dp))
        val bar = Modifier.fillMaxWidth().padding(start = 14.dp, end = 14.dp, bottom = 12.dp)
        when {
            // Counted in bytes only while reading or sending to LFS with a known byte total, the rule of
            // UploadScreenKt.isTransferring.
            (progress.stage == UploadStage.Reading || progress.stage == UploadStage.Lfs) && progress.totalBytes > 0L -> LinearProgressIndicator(progress = { (progress.bytesDone.toFloat() / progress.totalBytes).coerceIn(0f, 1f) }, modifier = bar, color = colors.accent)
            progress.total > 0 -> LinearProgressIndicator(progress = { (progress.current.toFloat() / progress.total).coerceIn(0f, 1f) }, modifier = bar, color = colors.accent)
            else -> LinearProgressIndicator(modifier = bar, color = colors.accent)
        }
    }

    @Composable
    private fun LeaveUploadText(triage: UploadTriageState, colors: ThemeColors) {
        val text = if (triage.isExpanded()) {
            Strings.localize("离开会取消正在进行的上传；已经写入仓库的内容不会撤回。")
        } else {
            Strings.format("已选的 {0} 个文件会被丢弃。", triage.uploadSource.size)
        }
        Text(text, color = colors.textSecondary, fontSize = 14.sp)
    }
}
