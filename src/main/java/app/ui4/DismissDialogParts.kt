package app.ui4

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import app.theme.ThemeColors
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

/** The dialog's title, the first commit's SettingsLambda kind 11. */
@Composable
fun DismissDialogTitle(colors: ThemeColors) { SettingsLambda(colors, 11).invoke(currentComposer, 0) }

/**
 * This build's version and the device ABI, then one of: a running check, the release found (its
 * APK, size and the first 600 characters of its notes), or the last error / "up to date": the first
 * commit's SettingsLambda's last kind.
 */
@Composable
fun DismissDialogText(colors: ThemeColors) { SettingsLambda(colors, 12).invoke(currentComposer, 0) }

/** Starts an update check as the dialog opens, unless a result is there or one is running. */
suspend fun onDismissDialogShown() = coroutineScope {
    UpdateCheckJob().invoke(this)
}
