package app.ui4

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.i18n.tr
import app.theme.LocalAppColors
import app.ui.components.ConfirmDialog

/** The dialogs of the pull request review screens (ReviewScreens.kt). */
object ReviewDialogs {
    /**
     * Asks before an edited review comment is closed with its changes: [onDismiss] keeps editing,
     * [onConfirm] drops the changes. The review comment editor shows it as its discard dialog.
     */
    @Composable
    @JvmStatic
    fun showReviewDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
        val palette = LocalAppColors.current
        ConfirmDialog(
            topTitle = tr("放弃修改"),
            onCancel = onDismiss,
            actionTitle = tr("放弃"),
            destructive = true,
            onAction = onConfirm,
            content = { Text(tr("未保存的内容将丢失。"), color = palette.textSecondary, fontSize = 14.sp) },
        )
    }
}
