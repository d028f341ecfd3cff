/*
 * Lets the user edit and save the app's network proxy. ProxyDialog copies the current AppNetwork
 * config into remembered state and hands those state holders to ProxyDialogBody for editing. On
 * confirm it builds a validated NetworkProxy and saves it in a coroutine. ProxyRow shows the
 * current mode and opens the dialog.
 */
package app.ui3

import app.theme.AppTheme
import app.ui3.IssueUiUtils.NavigationRow
import app.ui3.IssueUiUtils.currentContext
import com.pelbevex.R
import com.pelbevex.data.AppNetwork
import com.pelbevex.data.NetworkProxy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import app.i18n.Strings as StringsRes
import kotlinx.coroutines.launch

@Composable
fun ProxyDialog(onDismiss: () -> Unit) {
    val ctx = currentContext()
    val colors = AppTheme.colors.current
    val current = AppNetwork.config
    // This state is seeded from the config only on first composition, so later config changes do
    // not reset the edited values while the dialog stays shown.
    val modeState = remember { mutableStateOf(current.mode) }
    var mode by modeState
    val hostState = remember { mutableStateOf(current.host) }
    var host by hostState
    val portState = remember { mutableStateOf(current.port.toString()) }
    var portText by portState
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    val appliedState = remember { mutableStateOf(false) }
    var applied by appliedState
    val busyState = remember { mutableStateOf(false) }
    var busy by busyState
    val resultsState = remember { mutableStateOf(emptyList<AppNetwork.Connection>()) }
    var results by resultsState
    val scope = rememberCoroutineScope()

    // Port text that is not an integer becomes 0 before validated() runs; for example, "80a"
    // yields port 0.
    fun buildProxy(): NetworkProxy =
        NetworkProxy(mode = mode, host = host, port = portText.toIntOrNull() ?: 0).validated()

    M3EDialog(
        title = StringsRes.get("应用网络代理"),
        // The dialog cannot be dismissed while saving
        onDismiss = { if (!busy) onDismiss() },
        confirmText = if (busy) StringsRes.get("保存中…") else StringsRes.get("保存"),
        confirmEnabled = !applied && !busy,
        onConfirm = {
            busy = true
            val proxy = buildProxy()
            error = null
            scope.launch {
                // On success a long toast is shown and the dialog closes. On failure busy is
                // cleared so the user can retry, while error stays null here.
                val saved = AppNetwork.setProxy(ctx, proxy)
                if (saved) {
                    android.widget.Toast.makeText(
                        ctx,
                        StringsRes.get("已保存：应用将在重启后生效"),
                        android.widget.Toast.LENGTH_LONG
                    ).show()
                    onDismiss()
                } else {
                    busy = false
                }
            }
        }
    ) {
        // The state objects themselves are passed, so edits made in the body change the same
        // values that buildProxy reads.
        ProxyDialogBody(
            colors = colors,
            mode = modeState, host = hostState, portText = portState, error = errorState,
            applied = appliedState, busy = busyState, results = resultsState,
            scope = scope, context = ctx
        )
    }
}

@Composable
fun ProxyRow() {
    var showDialog by remember { mutableStateOf(false) }
    NavigationRow(
        R.drawable.oc_globe,
        StringsRes.get("应用网络代理"),
        subtitle = AppNetwork.config.mode.label,
        onClick = { showDialog = true }
    )
    if (showDialog) {
        ProxyDialog(onDismiss = { showDialog = false })
    }
}
