package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.LocalAppColors
import app.ui3.FormControls
import app.ui3.MenuAction
import com.pelbevex.data.DeviceAuth
import compiled.composed

/** A confirmation dialog: [title], [content], a [confirmText] button running [onConfirm] and a dismiss button. */
@Composable
fun ConfirmDialog(
    title: String,
    onDismiss: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
    content: @Composable () -> Unit,
) = FormControls.showAlertDialog(title, onDismiss, confirmText, onConfirm = onConfirm, content = content)

/**
 * The same dialog as the screens with an action name it: [actionTitle] runs [onAction] while [enabled], in the
 * danger colour when [destructive].
 */
@Composable
fun ConfirmDialog(
    topTitle: String,
    onCancel: () -> Unit,
    actionTitle: String,
    enabled: Boolean = true,
    destructive: Boolean = false,
    onAction: () -> Unit,
    content: @Composable () -> Unit,
) = FormControls.showAlertDialog(topTitle, onCancel, actionTitle, destructive, enabled, onConfirm = onAction, content = content)

/** The body of the dialog shown when GitHub no longer accepts the signed-in token. */
@Composable
fun AuthExpiredMessage() {
    Text(Strings.tr("GitHub 授权已失效，请重新登录"), color = LocalAppColors.current.textPrimary, fontSize = 14.sp)
}

/** The body of the dialog shown when the token lacks scopes the app asks for: each one with what it enables. */
@Composable
fun MissingScopesMessage(missingScopes: List<String>) {
    val colors = LocalAppColors.current
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(
            Strings.format("缺少 {0} 项权限，以下功能不可用：", missingScopes.size),
            color = colors.caution,
            fontSize = 13.sp,
            fontWeight = FontWeight.Medium,
        )
        for (scope in missingScopes) {
            Text("• $scope：${DeviceAuth.scopeFeature(scope)}", color = colors.subtleText, fontSize = 12.sp)
        }
    }
}

/** The overflow button and its menu, as the screens call it (FormControls holds the control). */
object OverflowMenu {
    @Composable
    operator fun invoke(items: List<MenuAction>, tint: Color = Color.Unspecified) = FormControls.OverflowMenuButton(items, tint)

    @JvmStatic
    fun show(items: List<*>, tint: Long, composer: Composer, changed: Int, default: Int) =
        FormControls.showOverflowMenu(items, tint, composer, changed, default)

    @JvmStatic
    fun overflowMenu(items: List<MenuAction>, tint: Color, composer: Composer, changed: Int, default: Int) =
        composed(composer, changed) { FormControls.OverflowMenuButton(items, if (default and 2 == 0) tint else Color.Unspecified) }
}
