package app.ui3

import androidx.compose.runtime.MutableState
import com.pelbevex.data.AppNetwork

/**
 * The app proxy form's host (kind 0) and port (kind 1) fields, as ProxySettingsContent builds them: while neither a
 * connection check ([checking]) nor a save ([applying]) runs, the typed text goes into [field], and the last error
 * and the check's results clear.
 */
class ActionTask(
    private val checking: MutableState<Boolean>,
    private val applying: MutableState<Boolean>,
    private val field: MutableState<String>,
    private val error: MutableState<String?>,
    private val results: MutableState<List<AppNetwork.Connection>>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (String) -> Unit {
    override fun invoke(text: String) {
        if (checking.value || applying.value) return
        field.value = text
        error.value = null
        results.value = emptyList()
    }
}
