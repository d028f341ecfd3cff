/*
 * Describes a proxy choice and turns it into a java.net.Proxy, or into a copy whose host has been
 * checked and normalized. System mode gives a null proxy and passes validation unchanged.
 */
package com.pelbevex.data

import java.net.InetSocketAddress
import java.net.Proxy
import app.i18n.Strings
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

data class NetworkProxy(
    val mode: ProxyMode = ProxyMode.System,
    val host: String = "127.0.0.1",
    val port: Int = 7890,
) {
    internal fun proxy(): Proxy? {
        if (mode == ProxyMode.System) return null
        // Any mode other than Http and System becomes SOCKS.
        val type = if (mode == ProxyMode.Http) Proxy.Type.HTTP else Proxy.Type.SOCKS
        return Proxy(type, InetSocketAddress.createUnresolved(host, port))
    }

    fun validated(): NetworkProxy {
        if (mode == ProxyMode.System) return this
        // Brackets are stripped so "[::1]" and "::1" are checked alike.
        val authority = host.trim().removeSurrounding("[", "]")
        require(
            authority.isNotBlank() &&
                authority.none { it.isWhitespace() || it in "/\\@?#" },
        ) {
            Strings["请输入代理主机名或 IP，不要填写网址、路径或账号"]
        }
        require(port in 1..65535) { Strings["端口应为 1–65535"] }
        val uriHost =
            if (':' in authority) "[$authority]" else authority
        val url =
            "http://$uriHost:$port".toHttpUrlOrNull()
        // The copy keeps HttpUrl's parsed host, so "Example.COM" is stored as "example.com".
        return url?.takeIf { it.host.isNotBlank() }?.let { copy(host = it.host) }
            ?: throw IllegalArgumentException(Strings["代理地址无效"])
    }
}
