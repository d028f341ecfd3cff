package app.ui3

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.ThemeColors
import com.pelbevex.data.AppNetwork
import com.pelbevex.data.ProxyMode

/** The app's dialog frame: [title], [content], a confirm button labelled [confirmText] and a cancel button. */
@Composable
fun M3EDialog(
    title: String,
    onDismiss: () -> Unit,
    confirmText: String,
    confirmEnabled: Boolean,
    onConfirm: () -> Unit,
    content: @Composable () -> Unit,
) {
    FormControls.showAlertDialog(
        title = title,
        onDismissRequest = onDismiss,
        confirmButtonText = confirmText,
        confirmEnabled = confirmEnabled,
        onConfirm = onConfirm,
        content = content,
    )
}

/**
 * The form of the app network proxy dialog (ProxyDialog): the modes, host and port for the modes
 * other than System, a connection check with one line per result, the last error and notes.
 * [applied] is set while a connection check ([onCheck]: ConnectionCheckAction) runs; the modes and the check are disabled while it
 * or a save ([busy]) runs. Changing the mode, host or port clears the error and the results.
 */
@Composable
fun ProxyDialogBody(
    colors: ThemeColors,
    mode: ProxyMode, onMode: (ProxyMode) -> Unit,
    host: String, onHost: (String) -> Unit,
    portText: String, onPortText: (String) -> Unit,
    error: String?, onError: (String?) -> Unit,
    applied: Boolean, onCheck: () -> Unit,
    busy: Boolean,
    results: List<AppNetwork.Connection>, onResults: (List<AppNetwork.Connection>) -> Unit,
    context: Context,
) {
    val idle = !applied && !busy
    Column(
        Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            Strings.resolve("作用于 App 内的 API、登录与授权、推送连接，以及私有仓库的下载；不影响公开文件的系统下载器（DownloadManager）。加速节点另行设置，不影响登录。"),
            color = colors.secondaryText, fontSize = 12.sp,
        )
        for (entry in ProxyMode.entries) {
            FormControls.showTitledAction(selected = mode == entry, title = entry.label, enabled = idle, onClick = {
                onMode(entry)
                onError(null)
                onResults(emptyList())
            })
        }
        if (mode != ProxyMode.System) {
            FormControls.showTextField(
                value = host,
                onValueChange = {
                    if (idle) {
                        onHost(it)
                        onError(null)
                        onResults(emptyList())
                    }
                },
                label = Strings.resolve("代理主机"),
                placeholder = Strings.resolve("127.0.0.1 或局域网 IP"),
            )
            FormControls.showTextField(
                value = portText,
                onValueChange = {
                    if (idle) {
                        onPortText(it)
                        onError(null)
                        onResults(emptyList())
                    }
                },
                label = Strings.resolve("代理端口"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            )
            Text(
                Strings.resolve("填写你信任的代理软件显示的地址和端口。127.0.0.1 指本手机；电脑代理需填写电脑局域网 IP，并允许局域网连接。暂不支持需要账号密码的代理。"),
                color = colors.secondaryText, fontSize = 12.sp,
            )
        } else {
            Text(
                Strings.resolve("使用 VPN 时，请在代理软件的分应用规则里包含 PelbeVex 和登录浏览器。App 无法替你修改其他软件的规则。"),
                color = colors.secondaryText, fontSize = 12.sp,
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IssueUiUtils.ActionButton(
                Strings.resolve(if (applied) "检查中…" else "检查连接"),
                enabled = idle,
                onClick = onCheck,
            )
            IssueUiUtils.TextButton(Strings.resolve("系统网络设置")) {
                runCatching {
                    context.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
                }.onFailure {
                    IssueUiUtils.showToast(context, Strings.resolve("无法打开系统网络设置"))
                }
            }
        }
        for (connection in results) {
            Text(
                connection.label + "：" + connection.message,
                color = if (connection.reachable) colors.accentColor else colors.errorColor, fontSize = 13.sp,
            )
        }
        if (error != null) {
            IssueUiUtils.ErrorMessageRow(error)
        }
        Text(
            Strings.resolve("检查连接只访问官方站点，不发送 Token；连通不代表授权成功。外部浏览器和系统下载器不受此设置影响，它们仍需系统代理 / VPN。"),
            color = colors.secondaryText, fontSize = 12.sp,
        )
    }
}
