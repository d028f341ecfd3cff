package app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.dispatch.errorMessage
import app.i18n.Strings
import com.pelbevex.data.AppNetwork
import com.pelbevex.data.NetworkProxy
import com.pelbevex.data.SettingsBackup
import com.pelbevex.data.SettingsBackupPayload
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * A settings save launched by a settings form once it set [busy]: kind 8 saves the network proxy
 * [value] (a [NetworkProxy]) and says the app applies it after a restart, kind 14 applies the
 * imported settings [value] (a [SettingsBackupPayload]). On success [onBack] closes the form; a
 * failure shows its message in [error]. [busy] is cleared either way.
 */
class SettingsCoroutine(
    private val value: Any?,
    private val context: Context,
    private val onBack: () -> Unit,
    private val error: MutableState<String?>,
    private val busy: MutableState<Boolean>,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (kind == 8) {
                AppNetwork.save(value as NetworkProxy)
            } else {
                SettingsBackup.apply(value as SettingsBackupPayload)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            error.value = e.errorMessage()
            busy.value = false
            return
        }
        busy.value = false
        if (kind == 8) {
            Toast.makeText(context, Strings.get("已保存：应用将在重启后生效"), Toast.LENGTH_LONG).show()
        }
        onBack()
    }
}
