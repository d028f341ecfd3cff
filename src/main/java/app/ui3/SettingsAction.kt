/*
 * Handles settings-screen buttons by index. Each index maps to one of these actions: start, cancel
 * or retry mobile OAuth approval; open a GitHub settings page in the browser; open system wireless
 * settings; clear caches; or copy exported settings to the clipboard. Several indexes share an
 * action: 0, 2 and 6 start approval, 1, 4 and 10 cancel it, 3, 5 and 11 retry it. Index 12 and
 * every index above 18 open the tokens page.
 */
package app.ui3

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.i18n.Strings
import com.pelbevex.data.Api
import com.pelbevex.data.MobileApprovalOAuth
import com.pelbevex.data.SettingsBackup
import app.ui3.IssueUiUtils.showToast

class SettingsAction(
    private val context: Context,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            // Any exception from begin is captured and dropped. The browser opens only when begin
            // returns a result.
            0 -> kotlin.runCatching { MobileApprovalOAuth.begin(context) }
                .onSuccess { context.openInBrowser(it) }
            1 -> MobileApprovalOAuth.cancel(context)
            2 -> kotlin.runCatching { MobileApprovalOAuth.begin(context) }
                .onSuccess { context.openInBrowser(it) }
            3 -> MobileApprovalOAuth.retry(context)
            4 -> MobileApprovalOAuth.cancel(context)
            5 -> MobileApprovalOAuth.retry(context)
            6 -> {
                val result = kotlin.runCatching { MobileApprovalOAuth.begin(context) }
                result.onSuccess { context.openInBrowser(it) }
                // Unlike 0 and 2, a failed begin shows a toast with the exception message, or a
                // fixed text when the message is null.
                result.exceptionOrNull()?.let {
                    context.showToast(it.message ?: Strings.get("无法开始授权"))
                }
            }
            // startActivity throws when no activity handles the intent. The failure is caught and
            // turned into a toast.
            7 -> kotlin.runCatching {
                context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            }.onFailure {
                context.showToast(Strings.get("无法打开系统网络设置"))
            }
            8 -> context.openInBrowser("https://github.com/settings/security")
            // The scope list is percent-encoded, with %2C separating the scopes.
            9 -> context.openInBrowser(
                "https://github.com/settings/tokens/new?description=PelbeVex&scopes=" +
                    "repo%2Cread%3Aorg%2Cnotifications%2Cuser%2Cgist%2Cworkflow%2C" +
                    "project%2Cdelete_repo"
            )
            10 -> MobileApprovalOAuth.cancel(context)
            11 -> MobileApprovalOAuth.retry(context)
            12 -> context.openInBrowser("https://github.com/settings/tokens")
            13 -> context.openInBrowser("https://github.com/settings/applications")
            14 -> context.openInBrowser("https://github.com/settings/notifications")
            15 -> {
                // The in-memory API cache is cleared first. Then every top-level entry of cacheDir
                // except the one named "http" is deleted recursively. If listFiles returns null,
                // nothing is deleted but the toast still shows.
                Api.clearCache()
                context.cacheDir.listFiles()
                    ?.filter { it.name != "http" }
                    ?.forEach { it.deleteRecursively() }
                context.showToast(Strings.get("缓存已清除"))
            }
            16 -> context.openInBrowser("https://github.com/settings/applications/YOUR_APP_ID/beta")
            17 -> {
                // The exported text goes to the clipboard together with a confirmation toast.
                context.copyTextAndToast(
                    SettingsBackup.export(),
                    Strings.get("设置已复制到剪贴板")
                )
            }
            18 -> context.openInBrowser("https://github.com/settings/connections/applications/YOUR_CLIENT_ID")
            else -> context.openInBrowser("https://github.com/settings/tokens")
        }
    }
}
