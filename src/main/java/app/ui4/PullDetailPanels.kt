package app.ui4

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.sp
import app.theme.LocalAppColors

/** A pull request page's confirmation (ProjectPanelLambda kind 2), in compiled form. */
object PullDetailPanels {
    /**
     * [title]'s confirmation over [holder]'s thread: [subtitle] above its number and title; the confirm runs
     * [onConfirm], in the danger colour when [destructive], as the thread's state dialog does.
     */
    @JvmStatic
    fun pullDetailSheet(
        title: String, subtitle: String?, holder: IssueBundle, destructive: Boolean, onConfirm: () -> Any?, onDismiss: () -> Any?,
        composer: Composer, changed: Int,
    ) = compiled.composed(composer, changed) {
        val colors = LocalAppColors.current
        app.ui3.FormControls.showAlertDialog(title, onDismiss, destructive = destructive, onConfirm = onConfirm) {
            Column {
                if (!subtitle.isNullOrEmpty()) Text(subtitle, color = colors.textPrimary, fontSize = 14.sp)
                Text("#${holder.issue.number} ${holder.issue.title}", color = colors.textSecondary, fontSize = 13.sp)
            }
        }
    }
}
