package app.ui3

import androidx.compose.runtime.MutableState
import com.pelbevex.data.AppNetwork
import com.pelbevex.data.NetworkProxy
import com.pelbevex.data.ProxyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app proxy form's 检查连接 (kind 1, as ProxySettingsContent builds it): marks the check as running, clears the
 * last error and results, and runs [NetworkCheckJob] for the proxy typed in ([mode], [host], [port]) in the form's
 * [scope]; the job fills [results] or [error] and clears [checking].
 */
class ConnectionCheckAction(
    private val scope: CoroutineScope,
    private val mode: MutableState<ProxyMode>,
    private val host: MutableState<String>,
    private val port: MutableState<String>,
    private val error: MutableState<String?>,
    private val checking: MutableState<Boolean>,
    private val results: MutableState<List<AppNetwork.Connection>>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        checking.value = true
        error.value = null
        results.value = emptyList()
        val proxy = NetworkProxy(mode.value, host.value, port.value.toIntOrNull() ?: 0)
        scope.launch {
            NetworkCheckJob.check(proxy, results as MutableState<List<Any?>>, error as MutableState<String>, checking)
        }
    }
}
