package app.ui3

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.ThemeColors
import app.ui4.DeviceAuthFlow
import app.ui4.LoginFlowKt
import com.pelbevex.data.DeviceAuthorization

/**
 * Two composable lambdas of the sign-in screen, in compiled form: the restart of
 * LoginFlowKt.showMoreMenu (kind 0), and the section of an active device authorization (kind 1):
 * the user code, a button that copies it and opens GitHub's verification page, the time left and
 * the flow's status, and a cancel button. Both are called as (composer, changed): kind 1 is the
 * content of IssueUiUtils.SectionContainer, which stacks what it emits in the section's column.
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

    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            0 -> {
                // Composes the "more" sheet again with the same callbacks.
                val c = callbacks
                LoginFlowKt.showMoreMenu(c[0], c[1], c[2], c[3], c[4], c[5], composer, app.state.ComposeSlots.changedFlags(changed or 1))
            }
            else -> section(composer, force)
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
