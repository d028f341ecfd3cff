package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.i18n.Strings
import app.theme.ThemeColors
import app.ui3.IssueUiUtils
import com.pelbevex.data.Update
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

// The parts of the update dialog (DismissDialog.show): its title, its text and its two buttons,
// and the check it starts when it opens.

/** The label slot [mode] of [InfoTexts] (2 download, 3 check again, other: close) as button content. */
@Composable
private fun RowScope.buttonLabel(colors: ThemeColors, mode: Int) {
    InfoTexts(colors, mode).invoke(this, currentComposer, 0)
}

/**
 * With a newer release found: downloads it (closing the dialog first, and saying where the APK
 * will be). Otherwise: checks again, in [scope] so the check outlives the click; disabled while a
 * check runs.
 */
@Composable
fun DismissDialogConfirmButton(onDismiss: () -> Unit, context: Context, scope: CoroutineScope, colors: ThemeColors) {
    val available = Update.available
    if (available != null) {
        // ActionRunnable kind 6: closes the dialog, queues the APK and says where it will be.
        val download = remember(available, context) { ActionRunnable(onDismiss, available, context) }
        TextButton(onClick = { download() }) {
            buttonLabel(colors, 2)
        }
    } else {
        TextButton(onClick = { scope.launch { Update.check() } }, enabled = !Update.checking) {
            buttonLabel(colors, 3)
        }
    }
}

/** Closes the dialog. */
@Composable
fun DismissDialogCancelButton(onDismiss: () -> Unit, colors: ThemeColors) {
    TextButton(onClick = onDismiss) {
        buttonLabel(colors, 4)
    }
}

@Composable
fun DismissDialogTitle(colors: ThemeColors) {
    Text(Strings.localize("在线更新"), color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
}

/**
 * This build's version and the device ABI, then one of: a running check, the release found (its
 * APK, size and the first 600 characters of its notes), or the last error / "up to date".
 */
@Composable
fun DismissDialogText(colors: ThemeColors) {
    Column {
        Text(Strings.format("当前版本 v{0} · 设备架构 {1}", "0.30.0", Update.abi), color = colors.textSecondary, fontSize = 13.sp)
        Spacer(Modifier.height(12.dp))
        val info = Update.available
        if (Update.checking) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(18.dp), color = colors.accent, strokeWidth = 2.dp)
                Spacer(Modifier.width(10.dp))
                Text(Strings.localize("正在读取最新 Release…"), color = colors.textPrimary, fontSize = 14.sp)
            }
        } else if (info != null) {
            Text(Strings.format("发现新版本 v{0}", info.version), color = colors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(6.dp))
            Text(info.name + " · " + IssueUiUtils.formatBytes(info.size), color = colors.textSecondary, fontSize = 12.sp)
            val notes = info.notes?.takeIf { it.isNotBlank() }
            if (notes != null) {
                Spacer(Modifier.height(10.dp))
                Text(
                    notes.take(600), color = colors.textSecondary, fontSize = 12.sp, lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis, maxLines = 8,
                )
            }
        } else {
            val error = Update.error
            Text(error ?: Strings.localize("已是最新版本"), color = if (error != null) colors.danger else colors.textPrimary, fontSize = 14.sp)
        }
    }
}

/** Starts an update check as the dialog opens, unless a result is there or one is running. */
suspend fun onDismissDialogShown() = coroutineScope {
    UpdateCheckJob().invoke(this)
}
