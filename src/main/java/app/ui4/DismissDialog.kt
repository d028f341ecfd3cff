/*
 * Shows a rounded alert dialog on the theme's surface color. Tapping outside and the cancel button
 * both call onDismiss, and the confirm button also gets the context, a coroutine scope and the
 * colors. Once the dialog is composed, an effect calls onDismissDialogShown.
 */
package app.ui4

import androidx.compose.runtime.Composable
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui3.IssueUiUtils.currentContext
import app.theme.LocalAppColors as LocalThemeColors

/** Dialog closed through [onDismiss], with confirm and cancel buttons, a title and a text. */
object DismissDialog {
    @JvmStatic
    @Composable
    fun show(onDismiss: () -> Unit) {
        val colors = LocalThemeColors.current
        val context = currentContext()
        // This scope is bound to the dialog's composition, so anything the confirm button launches
        // in it is cancelled when the dialog leaves.
        val scope = rememberCoroutineScope()
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { DismissDialogConfirmButton(onDismiss, context, scope, colors) },
            dismissButton = { DismissDialogCancelButton(onDismiss, colors) },
            title = { DismissDialogTitle(colors) },
            text = { DismissDialogText(colors) },
            shape = RoundedCornerShape(12),
            containerColor = colors.surface,
        )
        // Keyed on Unit, the effect runs once each time the dialog enters composition and does not
        // run again on recompositions.
        LaunchedEffect(Unit) {
            onDismissDialogShown()
        }
    }
}
