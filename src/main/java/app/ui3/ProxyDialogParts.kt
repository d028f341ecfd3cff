package app.ui3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.theme.ThemeColors
import com.pelbevex.data.AppNetwork
import com.pelbevex.data.ProxyMode
import kotlinx.coroutines.CoroutineScope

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
 * The form of the app network proxy dialog (ProxyDialog): the first commit's compiled form, ProxySettingsContent
 * kind 1 (the modes, host and port for the modes other than System, a connection check with one line per result,
 * the last error and notes). [applied] is set while a connection check runs; the modes, fields and the check are
 * disabled while it or a save ([busy]) runs.
 */
@Composable
fun ProxyDialogBody(
    colors: ThemeColors,
    mode: MutableState<ProxyMode>, host: MutableState<String>, portText: MutableState<String>,
    error: MutableState<String?>, applied: MutableState<Boolean>, busy: MutableState<Boolean>,
    results: MutableState<List<AppNetwork.Connection>>, scope: CoroutineScope, context: Context,
) {
    val body = remember(colors, scope, context) {
        ProxySettingsContent(colors, mode, applied, busy, error, results, host, portText, scope, context)
    }
    body.invoke(currentComposer, 0)
}
