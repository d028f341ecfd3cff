package app.ui4

import android.content.Context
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
import com.pelbevex.data.Session
import com.pelbevex.data.User
import compiled.composed

/**
 * Rows of the settings sections' lists, selected by [kind], in compiled form (composer, changed flags):
 * - 14, the backup list (SettingsSections.backupSection; [first] the Context, [second] the import dialog's open
 *   flag): "导出设置" copies the settings to the clipboard (SettingsAction kind 17), "导入设置" opens the import
 *   dialog;
 * - 15, the account list (SettingsSections.accountSection; [first] the NavigationController, [second] the
 *   palette): the accounts on this device, the signed-in one first (a tap on another switches to it), and
 *   "添加账号", which opens the sign-in screen.
 * Kinds 5 and 6 (UploadScreenKt's upload progress and triage cards) are not written here yet.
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
}
