package app.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.i18n.Strings
import app.theme.ThemeColors
import com.pelbevex.R

/**
 * The rows of the sign-in screen's "more" sheet (LoginFlowKt.showMoreMenu), in compiled form: check
 * for updates, network, log, the authenticator, sign-in help, each calling its callback.
 */
class ComposableContent(
    private val colors: ThemeColors,
    private val onUpdate: Function0<*>,
    private val onLog: Function0<*>,
    private val onNetwork: Function0<*>,
    private val onAuthenticator: Function0<*>,
    private val onHelp: Function0<*>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        compiled.composed(composer, changed) {
            Column(Modifier.padding(padding)) {
                IssueUiUtils.NavigationRow(R.drawable.oc_sync, Strings.get("检查更新"), colors.iconColor) { onUpdate.invoke() }
                IssueUiUtils.NavigationRow(R.drawable.oc_globe, Strings.get("网络"), colors.iconColor) { onNetwork.invoke() }
                IssueUiUtils.NavigationRow(R.drawable.oc_log, Strings.get("日志"), colors.iconColor) { onLog.invoke() }
                IssueUiUtils.NavigationRow(R.drawable.oc_shield_lock, Strings.get("使用验证器验证码"), colors.iconColor) { onAuthenticator.invoke() }
                IssueUiUtils.NavigationRow(R.drawable.oc_question, Strings.get("登录帮助"), colors.iconColor) { onHelp.invoke() }
            }
        }
    }
}
