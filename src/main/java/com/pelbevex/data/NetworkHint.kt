package com.pelbevex.data

import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * A short user-facing hint for a network failure, or null when the exception says nothing more
 * useful than its own message.
 */
fun Throwable.networkHint(): String? = when (this) {
    is UnknownHostException -> "无法解析域名，请检查网络或代理设置"
    is SocketTimeoutException -> "连接超时，请检查网络或代理设置"
    is ConnectException -> "无法连接服务器，请检查网络或代理设置"
    is NoRouteToHostException -> "网络不可达，请检查网络连接"
    is SSLException -> "安全连接失败，请检查网络或代理设置"
    else -> cause?.takeIf { it !== this }?.networkHint()
}

/** The same hint as [Throwable.networkHint], for callers that pass the exception. */
@JvmName("networkHintOf")
fun networkHint(e: Throwable): String? = e.networkHint()
