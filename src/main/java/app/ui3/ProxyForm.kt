package app.ui3

import androidx.compose.runtime.MutableState
import app.i18n.Strings
import com.pelbevex.data.NetworkProxy
import com.pelbevex.data.ProxyMode

/**
 * The network proxy a settings form describes: [mode] names a [ProxyMode], [host] and [port] hold
 * the entered text. As in the proxy dialog, an empty or non-numeric port becomes 0 before
 * validation. An unknown mode or an invalid host or port throws [IllegalArgumentException] with a
 * readable message.
 */
fun buildProxy(mode: MutableState<String?>, host: MutableState<String?>, port: MutableState<String?>): NetworkProxy {
    val proxyMode = ProxyMode.entries.firstOrNull { it.name == mode.value }
        ?: throw IllegalArgumentException(Strings.trf("未知的代理模式：{0}", mode.value))
    return NetworkProxy(mode = proxyMode, host = host.value.orEmpty(), port = port.value?.toIntOrNull() ?: 0).validated()
}
