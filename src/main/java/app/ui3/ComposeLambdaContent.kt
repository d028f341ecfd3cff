package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.ThemeColors
import app.ui4.DeviceAuthFlow
import app.ui4.LoginFlowKt
import app.ui4.SettingsSections
import com.pelbevex.data.DeviceAuthorization
import com.pelbevex.data.SettingsBackupPayload

/**
 * Two composable lambdas of the sign-in screen, in compiled form: the restart of
 * LoginFlowKt.showMoreMenu (kind 0), and the section of an active device authorization (kind 1):
 * the user code, a button that copies it and opens GitHub's verification page, the time left and
 * the flow's status, and a cancel button. Both are called as (composer, changed): kind 1 is the
 * content of IssueUiUtils.SectionContainer, which stacks what it emits in the section's column.
 * Kind 2 is the body of the settings import dialog (SettingsSections.importSettingsSection).
 */
internal class ComposeLambdaContent private constructor(
    private val kind: Int,
    private val callbacks: Array<Function0<*>>,
    private val changed: Int,
    private val flow: DeviceAuthFlow?,
    private val colors: ThemeColors?,
    private val authorization: DeviceAuthorization?,
    private val context: Context?,
    private val remainingSeconds: MutableIntState?,
    private val retrySeconds: MutableIntState?,
    private val payload: SettingsBackupPayload? = null,
    private val text: MutableState<String>? = null,
    private val error: MutableState<String?>? = null,
    private val parsed: MutableState<SettingsBackupPayload?>? = null,
) : (Composer, Int) -> Unit {

    constructor(
        onDismiss: Function0<*>, onSwitchAccount: Function0<*>, onRefresh: Function0<*>, onSettings: Function0<*>,
        onLogout: Function0<*>, onReauthorize: Function0<*>, changed: Int,
    ) : this(0, arrayOf(onDismiss, onSwitchAccount, onRefresh, onSettings, onLogout, onReauthorize), changed,
        null, null, null, null, null, null)

    constructor(
        flow: DeviceAuthFlow, colors: ThemeColors, authorization: DeviceAuthorization, context: Context,
        remainingSeconds: MutableIntState, retrySeconds: MutableIntState,
    ) : this(1, emptyArray(), 0, flow, colors, authorization, context, remainingSeconds, retrySeconds)

    /**
     * Kind 2: the import dialog's body. [payload] is the checked backup (null until the confirm button's check
     * parses [text]); [error] holds the check's or the import's failure message.
     */
    constructor(
        payload: SettingsBackupPayload?, context: Context, colors: ThemeColors, text: MutableState<String>,
        error: MutableState<String?>, parsed: MutableState<SettingsBackupPayload?>,
    ) : this(2, emptyArray(), 0, null, colors, null, context, null, null, payload, text, error, parsed)

    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            0 -> {
                // Composes the "more" sheet again with the same callbacks.
                val c = callbacks
                LoginFlowKt.showMoreMenu(c[0], c[1], c[2], c[3], c[4], c[5], composer, app.state.ComposeSlots.changedFlags(changed or 1))
            }
            1 -> section(composer, force)
            else -> importForm(composer, force)
        }
    }

    /**
     * Kind 2: the settings text the export put on the clipboard is pasted into the field; editing it drops a
     * payload checked before (the confirm button reads "检查" again). A checked payload is listed as what the
     * import sets, in the order of the backup section's hint.
     */
    private fun importForm(composer: Composer, changed: Int) {
        val colors = colors!!
        val text = text!!
        val error = error!!
        val parsed = parsed!!
        compiled.composed(composer, changed) {
            Column {
                FormControls.showTextField(
                    text.value,
                    { value: String -> text.value = value; parsed.value = null; error.value = null },
                    placeholder = Strings.localize("粘贴导出的设置内容"),
                    singleLine = false,
                    minLines = 4,
                    isError = error.value != null,
                )
                val p = payload
                if (p != null) {
                    val network = if (p.network.mode == "System") p.network.mode
                        else p.network.mode + " " + p.network.host + ":" + p.network.port
                    val modes = SettingsSections.updateModeOptions()
                    val rows = listOf(
                        Strings.localize("应用网络代理") + "：" + network,
                        Strings.localize("API 反向代理（高级）") + "：" + p.apiProxy.ifBlank { "api.github.com" },
                        Strings.localize("加速节点") + "：" + (modes.getOrNull(p.acceleration.mode) ?: p.acceleration.mode.toString()),
                        Strings.localize("自定义加速节点") + "：" + p.customNodes.size,
                        Strings.localize("应用锁") + "：" + Strings.localize(if (p.appLockEnabled) "开启" else "关闭") +
                            Strings.localize("（仅供参考，导入不会改变它）"),
                    )
                    for (row in rows) {
                        Text(row, modifier = Modifier.padding(top = 6.dp), color = colors.secondaryText, fontSize = 13.sp)
                    }
                }
                val message = error.value
                if (message != null) {
                    IssueUiUtils.ErrorMessageRow(message)
                }
            }
        }
    }

    /** Kind 1: the device authorization section. */
    private fun section(composer: Composer, changed: Int) {
        val flow = flow!!
        val colors = colors!!
        val authorization = authorization!!
        val context = context!!
        compiled.composed(composer, changed) {
            Text(Strings.get("在 GitHub 输入以下验证码"), color = colors.secondary, fontSize = 14.sp)
            Text(
                authorization.userCode,
                modifier = Modifier.padding(vertical = 12.dp),
                color = colors.primary,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
            )
            IssueUiUtils.ActionButton(Strings.get("复制并打开 GitHub"), Modifier.fillMaxWidth(), primary = true) {
                IssueUiUtils.copyText(context, authorization.userCode)
                IssueUiUtils.openInBrowser(context, authorization.verificationUri)
            }
            val status = flow.message.value
                ?: Strings.format("等待授权，验证码 {0} 秒后过期", remainingSeconds!!.intValue)
            Text(status, modifier = Modifier.padding(top = 12.dp), color = colors.secondary, fontSize = 13.sp)
            if (retrySeconds!!.intValue > 0) {
                Text(Strings.format("{0} 秒后重试", retrySeconds.intValue), color = colors.secondary, fontSize = 13.sp)
            }
            IssueUiUtils.TextButton(Strings.get("取消")) { flow.reset() }
        }
    }
}
